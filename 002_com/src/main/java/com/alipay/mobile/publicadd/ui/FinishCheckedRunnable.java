/*
 * Runnable that hides the activity's progress through its superclass accessor, and skips this once
 * the activity is finishing.
 */
package com.alipay.mobile.publicadd.ui;

final class FinishCheckedRunnable implements Runnable {
    final PublicSearchActivity_ activity;
    
    FinishCheckedRunnable(PublicSearchActivity_ activity) {
        this.activity = activity;
    }
    
    public final void run() {
        if (activity.isFinishing() == false) {
            PublicSearchActivity_.callSuperHideProgress(activity);
        }
    }
    
}
