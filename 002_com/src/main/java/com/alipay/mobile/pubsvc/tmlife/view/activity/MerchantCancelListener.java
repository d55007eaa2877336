/*
 * Finishes the merchant dynamics page when the dialog it is attached to is cancelled, for example
 * with the back key, so cancelling the dialog leaves the page too.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.DialogInterface;

/** 
 * @ClassName: MerchantCancelListener
 * @Description: 对话框取消时关闭当前页面的回调监听器
 */

final class MerchantCancelListener implements DialogInterface.OnCancelListener {
    
    final TMLifeMerchantDynamicsActivity activity;
    
    MerchantCancelListener(TMLifeMerchantDynamicsActivity pactivity) {
        this.activity = pactivity;
    }

    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

}
