/*
 * Runs after pre-authorization. It marks the stored params with start_up_url true and sends them
 * as an h5PageShouldLoadUrl event to the original event's target.
 */
package com.alipay.mobile.nebulabiz;

final class StartUpUrlRunnable implements Runnable {

    StartUpUrlRunnable(PreAuthLoadTask preAuthLoadTask) {
        this.preAuth = preAuthLoadTask;
    }

    final PreAuthLoadTask preAuth;

    @Override
    public void run() {
        preAuth.params.put("start_up_url", true);
        preAuth.event.getTarget().sendEvent("h5PageShouldLoadUrl", preAuth.params);
    }
}
