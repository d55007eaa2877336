/*
 * Carries a message and a common RPC result to the home activity's onRpcResult when run.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;

/**
 *@ClassName:    HomeCommonResultRunnable
 *@Description:  异步处理通用RPC结果
 */

final class HomeCommonResultRunnable implements Runnable {
    final String message;
    final TmLifeCommonRpcResult result;

    final TMLifeHomeActivity_ activity;

    HomeCommonResultRunnable(TMLifeHomeActivity_ pactivity, String pmessage,
                             TmLifeCommonRpcResult presult) {
        this.activity = pactivity;
        this.message = pmessage;
        this.result = presult;
    }

    @Override
    public void run() {
        // A finishing activity may already have torn down its views, so the result is dropped
        // rather than applied.
        if (!this.activity.isFinishing() ) {
            this.activity.onRpcResult(this.message, this.result);
        }
    }

}
