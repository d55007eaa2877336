/*
 * Reads the locally stored tid from the pay helper service, gives a five-dash-five display form of
 * it, and reads the ONSITEPAY_SKIP_CHECK_TID switch.
 */
package com.alipay.mobile.security.otp.service.utils;

import android.text.TextUtils;

import com.alipay.android.app.helper.PayHelperServcie;
import com.alipay.mobile.base.config.SwitchConfigUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

public class TidHelper {
	
	public static String getTid4Location() {
		LogUtil.info("TidHelper","getTid4Location");
		String ret = null;
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        PayHelperServcie service = (PayHelperServcie) context.getExtServiceByInterface(PayHelperServcie.class.getName());
        
        try {
            // A null service or a null loadLocalTid result throws here and is caught, so the
            // method returns null instead of failing.
            ret = service.loadLocalTid().getTid();
        } catch (Exception ex) {
        	LogUtil.error("TidHelper","调用移动快捷获取tid 失败，可能未安装最新移动快捷", ex);
        }
        
        return ret;
	}
	
	/**
	 * 获取tid并格式化为前5位-后5位
	 * @return xxxxx-xxxxx 或 ""(无法获取tid或长度不足)
	 */
	protected static String getTidFormattedStr() {
		String tidStr = TidHelper.getTid4Location();
		String startStr = null;
		String endStr = null;
		// Same formatting as OtpStringUtils.getTidFormattedStr, applied to a freshly loaded tid. A
		// null from getTid4Location goes to the empty-string branch.
		if (!TextUtils.isEmpty(tidStr) && tidStr.length() > 10) {
			startStr = tidStr.substring(0, 5);
			endStr = tidStr.substring(tidStr.length() - 5);
			startStr = startStr.concat("-");
			startStr = startStr.concat(endStr);
		} else {
			startStr = "";
		}
		return startStr;
	}
	
    public static boolean skipCheckTid() {
    	String skipCheckTidSwitch = SwitchConfigUtils.getConfigValue("ONSITEPAY_SKIP_CHECK_TID");
    	LogUtil.debug("TidHelper","skipCheckTidSwitch=" + skipCheckTidSwitch);
    	// Only "true", in any letter case, returns true; a missing switch value (null) returns
    	// false.
    	if ("true".equalsIgnoreCase(skipCheckTidSwitch)) {
    		return true;
    	}
    	return false;
    }	
}
