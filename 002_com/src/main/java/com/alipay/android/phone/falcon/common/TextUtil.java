/*
 * Holds the on-screen hint texts for document scanning and the lookup that picks one. A caller
 * passes a card-side ID and a prompt code, and getTextPrompt switches first on the card side, then
 * on the code, returning the matching Chinese hint string or null. Everything is static constants
 * with no shared state. The aspect-ratio fields sit alongside the texts but take no part in the
 * lookup.
 */
package com.alipay.android.phone.falcon.common;

import com.alipay.android.hackbyte.ClassVerifier;

/** 
 * @ClassName: TextUtil 
 * @Description: 用于显示界面上的提示语
 */
public class TextUtil {

	/**
	 * Aspect ratios as plain floats; driver card and driving permit share 0.6931818, and the real
	 * estate licence value is the only one above 1.
	 */
	static public final float IDCARDRATIO = 0.63084112149532710280373831775701f;  // 身份证
    static public final float PASSPORTRATIO = 0.72f;  // 护照
    static public final float DRIVERCARDRATIO = 0.6931818f;     // 驾驶证
    static public final float DRIVINGPERMITRATIO = 0.6931818f;     // 行驶证
    static public final float REALESTATELICENSERATIO = 1.3958334f;     // 房权证

    //---------------提示语ID-----------------//
    static public final int IDCARDFRONT = 1;       // 身份证首页
    /**
     * The card-side IDs 1 through 10 are the cardType values getTextPrompt accepts, but it matches
     * them by literal numbers rather than by these names, so changing a value here would not
     * change the lookup.
     */
    static public final int IDCARDBACK = 2;        // 身份证副页
    static public final int TEMPCARD = 3;          // 临时身份证
    static public final int PASSPORT = 4;          // 护照
    static public final int DRIVERCARD = 5;        // 驾驶证主页
    static public final int VEHICLELICIENCE = 6;       // 行驶证主页
    static public final int DRIVERCARD_SEC = 7;        // 驾驶证副页
    static public final int VEHICLELICIENCE_SEC = 8;   // 行驶证副页
    static public final int REALESTATELICENSE = 9;     // 房权证主页
    static public final int REALESTATELICENSE_SEC = 10;// 房权证副页

    /**
     * PROMPT_BLUR shares the value 10 with REALESTATELICENSE_SEC; the two do not clash because one
     * is passed as errorCode and the other as cardType. getTextPrompt has no case for 10 or 11 as
     * an error code, so blur and glare return null from it.
     */
    static public final int PROMPT_BLUR = 10;                 // 模糊
    static public final int PROMPT_REFLECT_LIGHT = 11;        // 反光强

    /**
     * In getTextPrompt, codes 12 and 14 are answered only for front-side cards (1, 3, 4, 5, 6, 9),
     * and codes 13 and 15 only for back-side cards (2, 7, 8, 10).
     */
    static public final int PROMPT_NF_FRONT = 12;          // 没找到主页（人像面）
    static public final int PROMPT_NF_BACK = 13;           // 没找到副页（国徽面）
    static public final int PROMPT_SHOULD_SHORT_FRONT = 14;// 拍摄的不是主页（人像面）
    static public final int PROMPT_SHOULD_SHORT_BACK = 15; // 拍摄的不是副页（国徽面）

    //二次拍相关判断
    static public final int PROMPT_BOTTOMTIP_FIRST_SHORT_FRONT = 20;  //正面拍摄为第一次拍
    /**
     * Code 20 pairs with the front-side cards and 21 with the back-side cards, giving the
     * first-shot and second-shot guidance lines.
     */
    static public final int PROMPT_BOTTOMTIP_SECOND_SHORT_BACK = 21;  //反面拍摄为第二次拍


    //---------------提示语-----------------//
    //身份证
    static final public String TOAST_PROMPT_BLUR ="证件图片模糊，请保持相机稳定";
    /**
     * getTextPrompt never returns this text or TOAST_PROMPT_BLUR, so they are reachable only by
     * name.
     */
    static final public String TOAST_PROMPT_REFLECT_LIGHT ="证件表面反光，请调整后重试";

    static final public String TOAST_IDCARD_PROMPT_NF_FRONT ="没找到身份证人像面";
    static final public String TOAST_IDCARD_PROMPT_NF_BACK ="没找到身份证国徽面";
    static final public String TOAST_IDCARD_SHOULD_SHORT_FRONT ="您拍摄的身份证不是头像面,翻过来再拍";
    static final public String TOAST_IDCARD_SHOULD_SHORT_BACK ="您拍摄的身份证不是国徽面,翻过来再拍";

    //二次拍相关提示
    static final public String TOAST_IDCARD_FIRST_SHORT_FRONT = "先拍身份证人像面，尝试对齐边缘";
    static final public String TOAST_IDCARD_SECOND_SHORT_BACK ="再拍身份证国徽面，尝试对齐边缘";

    //护照
    static final public String TOAST_PASSPORT_PROMPT_NF_FRONT ="没找到护照人像页";
    /**
     * Passport and temporary ID each answer code 14 with one SHOULD_SHORT_CARD text, since the
     * lookup gives those types a single side.
     */
    static final public String TOAST_PASSPORT_SHOULD_SHORT_CARD ="您拍摄的不是护照人像页,请检查";

    static final public String TOAST_PASSPORT_FIRST_SHORT_FRONT = "拍摄护照人像页，尝试对齐边缘";

    //临时身份证
    static final public String TOAST_TEMPCARD_PROMPT_NF_FRONT ="没找到临时身份证人像页";
    static final public String TOAST_TEMPCARD_SHOULD_SHORT_CARD ="您拍摄的不是临时身份证人像页,请检查";

    static final public String TOAST_TEMPCARD_FIRST_SHORT_FRONT = "拍摄人像页，尝试对齐边缘";

    //驾驶证
    static final public String TOAST_DRIVERCARD_PROMPT_NF_FRONT = "没找到驾驶证主页";
    static final public String TOAST_DRIVERCARD_PROMPT_NF_BACK = "没找到驾驶证副页";
    static final public String TOAST_DRIVERCARD_SHOULD_SHORT_BACK = "您拍摄的不是驾驶证副页，请拍副页";
    static final public String TOAST_DRIVERCARD_SHOULD_SHORT_FRONT = "您拍摄的不是驾驶证主页,请拍主页";

    //二次拍
    static final public String TOAST_DRIVERCARD_FIRST_SHORT_FRONT ="先拍驾驶证主页，尝试对齐边缘";
    static final public String TOAST_DRIVERCARD_SECOND_SHORT_BACK = "再拍驾驶证副页，尝试对齐边缘";


    //行驶证
    static final public String TOAST_VEHICLELICIENCE_PROMPT_NF_FRONT = "没找到行驶证信息页";
    static final public String TOAST_VEHICLELICIENCE_PROMPT_NF_BACK = "没找到行驶证副页";
    static final public String TOAST_VEHICLELICIENCE_SHOULD_SHORT_BACK = "您拍摄的不是行驶证副页,请检查";
    static final public String TOAST_VEHICLELICIENCE_SHOULD_SHORT_FRONT = "您拍摄的不是行驶证,请检查";

    //二次拍
    static final public String TOAST_VEHICLELICIENCE_FIRST_SHORT_FRONT = "先拍摄行驶证页，尝试对齐边缘";
    static final public String TOAST_VEHICLELICIENCE_SECOND_SHORT_FRONT = "再拍摄行驶证副页，尝试对齐边缘";

    //房权证
    static final public String TOAST_REALESTATELICENSE_PROMPT_NF_FRONT = "没找到房权信息页";
    static final public String TOAST_REALESTATELICENSE_PROMPT_NF_BACK = "没找到附记页";
    static final public String TOAST_REALESTATELICENSE_SHOULD_SHORT_BACK = "您拍摄的不是附记页,请检查";
    static final public String TOAST_REALESTATELICENSE_SHOULD_SHORT_FRONT = "您拍摄的不是放权信息页，请检查";


    //二次拍
    static final public String TOAST_REALESTATELICENSE_FIRST_SHORT_FRONT = "先拍摄房权信息页，尝试对齐边缘";
    static final public String TOAST_REALESTATELICENSE_SECOND_SHORT_FRONT = "再拍摄附记信息页，尝试对齐边缘";

    //二次重拍
    static final public String TOAST_PROMPT_IFBLUR_RESHORT = "如不清晰，请尝试 ‘重拍’";


    public TextUtil() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    //接口返回类型枚举型转屏幕提示用字符串
    public static String getTextPrompt(int  cardType, int errorCode) {
        // Stays null unless both switches match. An unknown cardType such as 0 or 11, or a code
        // the card side does not handle, falls through every case, so the result must be checked
        // before it is shown.
        String prompt = null;
        switch(cardType) {
            // Example: getTextPrompt(1, 12) lands here and returns TOAST_IDCARD_PROMPT_NF_FRONT.
            // getTextPrompt(1, 13) finds no inner case and returns null, because the back-side
            // code 13 is answered under type 2.
            case 1:		// 身份证
                switch(errorCode) {
                    case PROMPT_NF_FRONT:
                        prompt = TOAST_IDCARD_PROMPT_NF_FRONT;
                        break;
                    case  PROMPT_SHOULD_SHORT_FRONT:
                            // 您拍摄的身份证不是头像面
                        prompt = TOAST_IDCARD_SHOULD_SHORT_FRONT;
                        break;
                    case PROMPT_BOTTOMTIP_FIRST_SHORT_FRONT:
                        prompt = TOAST_IDCARD_FIRST_SHORT_FRONT;
                        break;
                }
                break;
            // Back-side pattern: codes 13, 15 and 21. Example: getTextPrompt(2, 21) returns the
            // second-shot text for the national emblem side.
            case 2:		// 身份证2（国徽面）
                switch(errorCode) {
                    case PROMPT_NF_BACK:
                        prompt = TOAST_IDCARD_PROMPT_NF_BACK;
                        break;
                    case PROMPT_SHOULD_SHORT_BACK:
                        prompt = TOAST_IDCARD_SHOULD_SHORT_BACK;
                        break;
                    case PROMPT_BOTTOMTIP_SECOND_SHORT_BACK:
                        prompt = TOAST_IDCARD_SECOND_SHORT_BACK;
                        break;
                }
                break;
            // Temporary ID uses the front-side codes only, with its own texts for not found, wrong
            // page and first shot.
            case 3:		// 临时身份证
                switch(errorCode) {
                    case PROMPT_NF_FRONT:
                        prompt = TOAST_TEMPCARD_PROMPT_NF_FRONT;
                        break;
                    case  PROMPT_SHOULD_SHORT_FRONT:
                        prompt = TOAST_TEMPCARD_SHOULD_SHORT_CARD;
                        break;
                    case PROMPT_BOTTOMTIP_FIRST_SHORT_FRONT:
                        prompt = TOAST_TEMPCARD_FIRST_SHORT_FRONT;
                        break;

                }
                break;
            case 4:		// 护照
                switch(errorCode) {
                    case PROMPT_NF_FRONT:
                        prompt = TOAST_PASSPORT_PROMPT_NF_FRONT;
                        break;
                    case  PROMPT_SHOULD_SHORT_FRONT:
                        prompt = TOAST_PASSPORT_SHOULD_SHORT_CARD;
                        break;
                    case PROMPT_BOTTOMTIP_FIRST_SHORT_FRONT:
                        prompt = TOAST_PASSPORT_FIRST_SHORT_FRONT;
                        break;
                }
                break;
            case 5:		// 驾驶证
                switch(errorCode) {
                    case PROMPT_NF_FRONT:
                        prompt = TOAST_DRIVERCARD_PROMPT_NF_FRONT;
                        break;
                    case  PROMPT_SHOULD_SHORT_FRONT:
                            // 您拍摄的不是驾驶证主页
                        prompt = TOAST_DRIVERCARD_SHOULD_SHORT_FRONT;
                        break;
                    case PROMPT_BOTTOMTIP_FIRST_SHORT_FRONT:
                        prompt = TOAST_DRIVERCARD_FIRST_SHORT_FRONT;
                        break;
                }
                break;
            // Type 6 follows the front-side pattern with the vehicle licence texts.
            case 6:
                    switch(errorCode) {
                        case PROMPT_NF_FRONT:
                            prompt = TOAST_VEHICLELICIENCE_PROMPT_NF_FRONT;
                            break;
                        case PROMPT_SHOULD_SHORT_FRONT:
                            prompt = TOAST_VEHICLELICIENCE_SHOULD_SHORT_FRONT;
                            break;
                        case PROMPT_BOTTOMTIP_FIRST_SHORT_FRONT:
                            prompt = TOAST_VEHICLELICIENCE_FIRST_SHORT_FRONT;
                            break;
                    }
                break;
            // Back page of type 5: codes 13, 15 and 21 map to the driver card back-page texts.
            case 7:		// 驾驶证2（副页）
                switch(errorCode) {
                    case PROMPT_NF_BACK:
                        prompt = TOAST_DRIVERCARD_PROMPT_NF_BACK;
                        break;
                    case PROMPT_SHOULD_SHORT_BACK:
                        prompt = TOAST_DRIVERCARD_SHOULD_SHORT_BACK;
                        break;
                    case PROMPT_BOTTOMTIP_SECOND_SHORT_BACK:
                        prompt = TOAST_DRIVERCARD_SECOND_SHORT_BACK;
                        break;
                }
                break;
            // Back page of type 6. Code 21 here yields the text that asks for the back page as the
            // second shot.
            case 8:
                switch(errorCode) {
                    case PROMPT_NF_BACK:
                        prompt = TOAST_VEHICLELICIENCE_PROMPT_NF_BACK;
                        break;
                    case  PROMPT_SHOULD_SHORT_BACK:
                        prompt = TOAST_VEHICLELICIENCE_SHOULD_SHORT_BACK;
                        break;
                    case PROMPT_BOTTOMTIP_SECOND_SHORT_BACK:
                        prompt = TOAST_VEHICLELICIENCE_SECOND_SHORT_FRONT;
                        break;
                }
                break;
            // Type 9 is a front-side card, so only codes 12, 14 and 20 produce text; any other
            // code leaves prompt null.
            case 9:
                switch(errorCode) {
                    case PROMPT_NF_FRONT:
                        prompt = TOAST_REALESTATELICENSE_PROMPT_NF_FRONT;
                        break;
                    case  PROMPT_SHOULD_SHORT_FRONT:
                        prompt = TOAST_REALESTATELICENSE_SHOULD_SHORT_FRONT;
                        break;
                    case PROMPT_BOTTOMTIP_FIRST_SHORT_FRONT:
                        prompt = TOAST_REALESTATELICENSE_FIRST_SHORT_FRONT;
                        break;
                }
                break;
            // Back page of type 9, reached with cardType 10; code 10 as an errorCode would not
            // match here.
            case 10:
                switch(errorCode) {
                    case PROMPT_NF_BACK:
                        prompt = TOAST_REALESTATELICENSE_PROMPT_NF_BACK;
                        break;
                    case PROMPT_SHOULD_SHORT_BACK:
                        prompt = TOAST_REALESTATELICENSE_SHOULD_SHORT_BACK;
                        break;
                    case PROMPT_BOTTOMTIP_SECOND_SHORT_BACK:
                        prompt = TOAST_REALESTATELICENSE_SECOND_SHORT_FRONT;
                        break;
                }
                break;

        }

        // Returns null whenever no inner case matched, including every code outside 12–15 and
        // 20–21.
        return	 prompt;
    }


}
