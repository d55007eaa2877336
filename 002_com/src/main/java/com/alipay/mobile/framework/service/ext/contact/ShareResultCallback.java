package com.alipay.mobile.framework.service.ext.contact;

/**
 * 分享结果回调接口
 *
 */
public interface ShareResultCallback {
	/**分享成功后，回调此函数
	 * @param platform 分享渠道
	 * @param appId appId
	 */
    void onShareSucceed(final String platform, final String appId);

    /**分享被取消
     */
    void onShareCanceled();
}
