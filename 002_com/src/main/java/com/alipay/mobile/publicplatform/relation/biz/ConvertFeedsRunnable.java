/*
 * Wraps one call to the biz object's handleConvert for a fixed user id, so that call can be handed
 * to any executor.
 */
package com.alipay.mobile.publicplatform.relation.biz;

class ConvertFeedsRunnable implements Runnable {
    final FollowAccountBiz biz;
    final String userId;

    ConvertFeedsRunnable(FollowAccountBiz followAccountBiz, String str) {
        this.biz = followAccountBiz;
        this.userId = str;
    }

    public void run() {
        this.biz.handleConvert(this.userId);
    }
}
