/*
 * Finishes pre-authorization by marking the owner's params with start_up_url true and asking the
 * event target to load the URL with those params.
 */
package com.alipay.mobile.nebulabiz;

final class PreAuthDoneRunnable implements Runnable {
    final PreAuthRunnable owner;

    PreAuthDoneRunnable(PreAuthRunnable preAuthRunnable) {
        this.owner = preAuthRunnable;
    }

    public final void run() {
        this.owner.params.put("start_up_url", Boolean.valueOf(true));
        this.owner.event.getTarget().sendEvent("h5PageShouldLoadUrl", this.owner.params);
    }
}
