package com.alibaba.wlc.service.sms.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The EXTRA_ constants are the keys used in extraInfo; values added through addExtraInfo are
 * always Strings.
 */
public class SmsScanResult {

    /**
     * extra info key
     */
    public static final String EXTRA_MODEL_CATEGORY = "model_category"; //目标类别
    public static final String EXTRA_MODEL_CATEGORY_PROB = "model_category_prob";  //预判类型概率
    public static final String EXTRA_MODEL_UNSAFE_PROB = "model_unsafe_prob";  //预判不安全概率
    public static final String EXTRA_MD5 = "md5"; //短息md5
    public static final String EXTRA_RULER_ID = "ruler_id";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TELEPHONE = "telephone";
    public static final String EXTRA_QQ = "qq";
    public static final String EXTRA_400_NUMBER = "400_number";
    public static final String EXTRA_QD_TIPS = "qd_tips";  //亲的防诈提示
    public static final String EXTRA_PHONE_NUMBER = "phone_number";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_CARD_NUMBER =  "card_number"; // 银行卡号
    public static final String EXTRA_SECOND_CLASS_ID = "second_class_id"; //标记词二级分类
    /**
     * sms info
     */
    public String id;//短信唯一标示
    public SmsType type;//短信分类
    public String category;//若为垃圾短信,具体垃圾类型

    public Map extraInfo;//额外信息


    /**
     * the url scan result
     * key: url string, value: url scan result
     */
    public Map urlScanResult;

    /**
     * the telephone scan result
     * key: telephone number, value: telephone scan result
     */
    public Map phoneNumberScanResult;


    public void addExtraInfo(String key, String value) {
        // Null keys or values are dropped without error; the map is created on first use.
        if (key != null && value != null) {
            if (this.extraInfo == null) {
                this.extraInfo = new HashMap();
            }
            this.extraInfo.put(key, value);
        }
    }

    /**
     * delete an extra info
     */
    public void delExtraInfo(String key) {
        // No-op when key is null or the map was never created.
        if (key != null && this.extraInfo != null) {
            this.extraInfo.remove(key);
        }
    }

    /**
     * get a value of key from extra info
     */
    public String getExtraInfoValue(String key) {
        String v = null;
        if (this.extraInfo != null && key != null) {
            // Casts to String, so a non-string value placed in extraInfo directly throws here.
            v = (String) this.extraInfo.get(key);
        }
        return v;
    }

}
