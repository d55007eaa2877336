/*
 * Sends click behavior events that carry a seed id, three fixed params and optional extension
 * params. It also maps select-type integers and data-type strings to the string codes that callers
 * pass as those params.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.Map;

public class SpmLogger {
    
    public static final String TAG = "ca";
    
    public static void spm(String seedId, String type, String spCode, String linkPageId , Map<String, String> spmParams) {
        SocialLogger.debug("spm", "spm 埋点 " + seedId + " | " + type + " | " + spCode + " | " + linkPageId);
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setBehaviourPro("SocialChat");
        behavor.setParam1(type);
        behavor.setParam2(spCode);
        behavor.setParam3(linkPageId);
        // A null or empty map adds no extension params; otherwise each pair is logged at debug
        // level and then added.
        if (spmParams != null && spmParams.size() > 0) {
            for (String key : spmParams.keySet()) {
                SocialLogger.debug("spm", key + "-----" + spmParams.get(key));
                behavor.addExtParam(key, spmParams.get(key));
            }
        }
        // Every event is sent as a click, whatever the type argument says.
        LoggerFactory.getBehavorLogger().click(behavor);
    }
    
    /**
     * Only 1 maps to "0" and 5 maps to "1"; any other value, such as 3, gives "-1".
     */
    public static String toSpmSelectType(int selectType) {
        String spmType = "-1";
        if (selectType == 1){
            spmType = "0";
        } else if (selectType == 5){
            spmType = "1";
        } 
        
        return spmType;
    }
    
    /**
     * "onlyFriend" gives "1" and "withKnownMobile" gives "3". Any other value, including null,
     * which TextUtils.equals accepts without throwing, gives "2".
     */
    public static String toSpmDataType(String dataType) {
        String spmType = "2";
        if (TextUtils.equals("onlyFriend", dataType)){ //只显示朋友关系
            spmType = "1";
        } else if (TextUtils.equals("withKnownMobile", dataType)){ // 加上已知手机号
            spmType = "3";
        }
        return spmType;
    }
    
}
