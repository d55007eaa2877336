package com.alipay.android.phone.wallet.sharetoken.api;

/**
 * Implementations get a numeric code and a description for a share outcome.
 */
public interface ShareTokenService$ShareTokenCallback {
	
	/** 分享成功
	 * @param code 成功ID
	 * @param description 描述
	 */
    public void onSuccess(int code, String description);
    /** 分享失败
     * @param code 失败ID
     * @param description 错误描述
     */
    public void onFailed(int code, String description);
}
