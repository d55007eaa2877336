package com.alipay.mobile.framework.service.ext.contact;

/**
 * The whole result arrives in one call, with two flags beside the code and the chosen button.
 */
public interface VerifyNameCallBack {
	
	/**
	 * @param name 用户真实姓名
     * @param code verify result code
     * @param result the button user selected
     */
    public void onVerifyResult(String name, int code, String result, boolean isQuality, boolean needLocalRetry);

}
