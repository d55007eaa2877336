/*
 * Declares the abstract service that other apps call to work with passes: refresh the pass list,
 * present a pass, and delete one of the user's passes. Presenting reports its outcome through the
 * nested callback class. onResponse carries the success flag and the pass, template and sticker
 * details, and onException carries the RPC error code and message. The action strings and the two
 * key names are public constants for code that uses this service.
 */
package com.alipay.mobile.alipassapp.api;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.DeletePassResult;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Entrance is provided to other app
 *
 */
public abstract class AlipassApiService  extends ExternalService {

    public static final String ACTION_DELETE = "com.eg.android.AlipayGphone.alipass.action.DELETE";
    public static final String ACTION_PRESENT = "com.eg.android.AlipayGphone.alipass.action.PRESENT";
    public static final String ACTION_NEW_PRESENT = "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT";
    public static final String ACTION_CANCEL_SHARE = "com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE";
    public static final String ACTION_SHARE_ING = "com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING";
    
    public static final String PASS_ID          = "passId";  
    public static final String PRESENT_SUPPORT  = "presentSupport";  

    public AlipassApiService() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only leaves a reference to
        // ClassVerifier inside the constructor.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void notifyPassListRefresh();
    
    /**
     * The result comes back through aCallback rather than a return value, so callers must supply
     * one.
     */
    public abstract void presentPass(Bundle bundle, Activity activity,AlipassApiService.AlipassPresentResultCallback aCallback);
   
    /**
     * Deletes the user's pass with the given id.
     * @param baseActivity
     * @param passId
     */
    public abstract DeletePassResult deleteUserPass(Activity baseActivity, String passId);

    /**
     * alipass present result callback
     */
    public static abstract class AlipassPresentResultCallback {

        /**
         * This is the same never-taken Boolean.FALSE branch as in the outer constructor.
         */
        public AlipassPresentResultCallback() {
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
}
