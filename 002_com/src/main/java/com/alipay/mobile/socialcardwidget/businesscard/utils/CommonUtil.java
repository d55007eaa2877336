/*
 * Gives card widgets shared layout and classification helpers: screen-width-based image sizing,
 * dp/px conversion, color parsing, a rich-text user tag, and template-id tests that sort cards
 * into feed, common span, preset and log groups. getScreenWidth, px2dip and dip2px cache display
 * metrics in static fields on the first call, and the height helpers read the width through
 * getScreenWidth. getMicroApplication resolves the owning micro application from the activity
 * type.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.SocialSimpleToast;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

public class CommonUtil {
    /**
     * Display density cached on first use by px2dip or dip2px; 0 means it has not been read yet.
     */
    private static float density = 0.0f;
    /**
     * Screen width in pixels cached by getScreenWidth; any value of 0 or less makes the next call
     * read it again.
     */
    private static int screenWidth = 0;
    
    /** 拼装alipay user标签 */
    public static String buildAlipayUserTag(String userName, String userId) {
        // An empty name yields "" whatever the id, so callers can append the result
        // unconditionally.
        if(StringUtils.isEmpty(userName)) {
            return "";
        }
        
        StringBuilder userTag = new StringBuilder();
        // For name "Tom" and id "123" this builds "<alipay:user href=123 >Tom</alipay:user> ",
        // including the trailing space that separates it from following text.
        userTag.append("<alipay:user href=");
        userTag.append(userId);
        userTag.append(" >");
        userTag.append(userName);
        userTag.append("</alipay:user>");
        userTag.append(" ");
        
        return userTag.toString();
    }
    
    /** 根据屏幕宽度、图片实际宽度比例、高度比例 计算实际高度 */
    public static int getImageHeightPXByScreenWidth(Context context, int imagePaddingPX, int imageWidth, int imageHeight){
        SocialLogger.info("cawd", 
                "imagePaddingPX: " + imagePaddingPX + " imageWidth: " + imageWidth + " imageHeight: " + imageHeight);
        // A zero width or height returns 0 before the division, avoiding a division by zero.
        if (imageHeight == 0 || imageWidth == 0) {
             return 0;
        }
        
        // Keeps the image's aspect ratio across the padded screen width: screen 1080, padding 40,
        // image 400x300 gives 1040 * 0.75 = 780. Math.abs keeps the width positive even if the
        // padding exceeds the screen.
        return (int) (Math.abs(getScreenWidth(context) - imagePaddingPX) * ((float) imageHeight / (float)imageWidth));
    }
    
    /** 获取当前所属的MicroApplication */
    public static MicroApplication getMicroApplication(Context context){
        // Activities of either framework base class report their own application; any other
        // context falls back to looking up a fixed app id.
        if(context instanceof BaseActivity){
            return ((BaseActivity)context).getActivityApplication();
        }else if(context instanceof BaseFragmentActivity){
            return ((BaseFragmentActivity)context).getActivityApplication();
        }else {
            return AlipayApplication.getInstance().getMicroApplicationContext().findAppById("20000001");
        }
    }
    
    /** 根据比例和屏幕宽度计算高度 */
    public static int getRatioHeightByScreenWidth(Context context, int paddingPX, float ratio) {
        // A zero ratio returns 0 before dividing, avoiding a division by zero.
        if(ratio == 0) {
            return 0;
        } else {
            // Ratio is width divided by height, so the result is the padded width over it: (1080 -
            // 40) / 2.0 = 520. Unlike the image variant, there is no abs here.
            return (int)((getScreenWidth(context) - paddingPX) / ratio);
        }
    }
    
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Only the first call with no cached value reads the display metrics; later calls return
        // the cached width whatever context is passed.
        if (screenWidth <= 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }
    
    /** 模板是否属于通用动态卡片 */
    public static boolean isCommonSpanCard(BaseCard baseCard) {
        // A null card is never a common span card.
        if (baseCard == null) {
            return false;
        }  
        // Accepts six exact template ids, all of which isSocialFeed also accepts.
        if (TextUtils.equals(baseCard.templateId, "socialText")
                || TextUtils.equals(baseCard.templateId, "socialImage")
                || TextUtils.equals(baseCard.templateId, "socialMultiImages")
                || TextUtils.equals(baseCard.templateId, "socialVideo") 
                || TextUtils.equals(baseCard.templateId, "socialLink")
                || TextUtils.equals(baseCard.templateId, "socialGift")) {
            return true;
        }
        return false;
    }
    
    /** 模板为预置模板(presetXX、msgCenterX)时返回false，其余情况返回true */
    public static boolean isOldCard(BaseCard baseCard) {
        // A null card or any id outside this preset list returns true; only these exact preset and
        // message-center ids return false.
        if (baseCard != null && (TextUtils.equals(baseCard.templateId, "presetNo1")
                || TextUtils.equals(baseCard.templateId, "presetNo2")
                || TextUtils.equals(baseCard.templateId, "presetNo3")
                || TextUtils.equals(baseCard.templateId, "presetNo4")
                || TextUtils.equals(baseCard.templateId, "presetNo5")
                || TextUtils.equals(baseCard.templateId, "presetNo6")
                || TextUtils.equals(baseCard.templateId, "presetA1")
                || TextUtils.equals(baseCard.templateId, "presetA2")
                || TextUtils.equals(baseCard.templateId, "presetA3")
                || TextUtils.equals(baseCard.templateId, "presetA4")
                || TextUtils.equals(baseCard.templateId, "msgCenterA") 
                || TextUtils.equals(baseCard.templateId, "msgCenterB"))) {
            return false;
        }
        return true;
    }
    
    /** 非日志类卡片时只显示顶部标题 */
    public static boolean isShowTopTitleOnly(BaseCard card) {
        // Returns false only for the four socialLog ids; a null card and every other template show
        // the top title only.
        if (card != null && (TextUtils.equals(card.templateId, "socialLogText")
                || TextUtils.equals(card.templateId, "socialLogImage")
                || TextUtils.equals(card.templateId, "socialLogVideo")
                || TextUtils.equals(card.templateId, "socialLogLink"))) {
            return false;
        }
        return true;
    }
    
    /**
     * 是否是动态流
     * @param baseCard
     * @return
     */
    public static boolean isSocialFeed(BaseCard baseCard) {
        boolean result = false;
        if (baseCard != null) {
            // The widest template group here: it contains every id accepted by isCommonSpanCard
            // and isHideDividerLine, plus the log, life and recommend templates. A null card gives
            // false.
            if (TextUtils.equals(baseCard.templateId, "socialText")
                    || TextUtils.equals(baseCard.templateId, "socialImage")
                    || TextUtils.equals(baseCard.templateId, "socialMultiImages")
                    || TextUtils.equals(baseCard.templateId, "socialVideo")
                    || TextUtils.equals(baseCard.templateId, "socialLink")
                    || TextUtils.equals(baseCard.templateId, "socialGift")
                    || TextUtils.equals(baseCard.templateId, "socialMusic")
                    || TextUtils.equals(baseCard.templateId, "socialRecommend")
                    || TextUtils.equals(baseCard.templateId, "socialFriendRecommend")
                    || TextUtils.equals(baseCard.templateId, "socialLifeRecommend")
                    || TextUtils.equals(baseCard.templateId, "socialPraiseHomePage")
                    || TextUtils.equals(baseCard.templateId, "multiCard")
                    || TextUtils.equals(baseCard.templateId, "socialLogText")
                    || TextUtils.equals(baseCard.templateId, "socialLogImage")
                    || TextUtils.equals(baseCard.templateId, "socialLogVideo")
                    || TextUtils.equals(baseCard.templateId, "socialLogLink")
                    || TextUtils.equals(baseCard.templateId, "lifeDetailSingle") 
                    || TextUtils.equals(baseCard.templateId, "lifeImage")
                    || TextUtils.equals(baseCard.templateId, "lifeImageTitle")
                    || TextUtils.equals(baseCard.templateId, "lifeMultiImageText")
                    || TextUtils.equals(baseCard.templateId, "lifeSingle")
                    || TextUtils.equals(baseCard.templateId, "lifeSingleImageText")
                    || TextUtils.equals(baseCard.templateId, "lifeText")
                    || TextUtils.equals(baseCard.templateId, "socialApplication")
                    || TextUtils.equals(baseCard.templateId, "biz028")) {
                result = true;
            }
        }
        return result;
    }
    
    public static int parseColor(String colorStr, int defaultColor) {
        // Any exception from Color.parseColor, such as a null or malformed string, falls back to
        // defaultColor.
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }
    
    /**
     * px -> dp
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        // Shares the density cache with dip2px; whichever method runs first fills it.
        if (density <= 0) {
            density = context.getResources().getDisplayMetrics().density;
        }

        SocialLogger.info("cawd",
                "pxValue: " + pxValue + " density: " + density);

        // Adding 0.5 before the int cast rounds positive values: 100 px at density 3.0 gives 33.33
        // + 0.5, which becomes 33.
        return (int) (pxValue / density + 0.5f);
    }
    
    /**
     * dp -> px
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        if (density <= 0) {
            density = context.getResources().getDisplayMetrics().density;
        }

        // Same rounding in the other direction: 16 dp at density 3.0 gives 48 + 0.5, which becomes
        // 48.
        return (int) (dpValue * density + 0.5f);
    }
    
    /**
     * Shows the short "uploading" toast from the string resources.
     */
    public static void showUploadingToast(Context context) {
        SocialSimpleToast
                .showToast(context, context.getResources()
                        .getString(R.string.uploading_toast),
                        Toast.LENGTH_SHORT);
    }
}
