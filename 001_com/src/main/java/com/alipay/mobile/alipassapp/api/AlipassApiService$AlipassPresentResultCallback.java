package com.alipay.mobile.alipassapp.api;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * alipass present result callback
 */
public abstract class AlipassApiService$AlipassPresentResultCallback {

    public AlipassApiService$AlipassPresentResultCallback() {
        // Boolean.FALSE unboxes to false, so this body never runs and only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	/**
	 * present result
	 * @param success
	 * @param passId
	 * @param templateId
	 * @param stickerUrl
	 * @param hasTemplate
	 */
    public abstract void onResponse(boolean success,String passId, String templateId, String stickerUrl, boolean hasTemplate);
    
    /**
     * present exception
     * @param rpcErrorCode
     * @param rpcErrorMsg
     */
    public abstract void  onException(String rpcErrorCode, String rpcErrorMsg);
}
