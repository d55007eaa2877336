/*
 * Holds two strings and passes them to the activity's base showCategoryFragment when run. The call
 * is skipped once the activity is finishing.
 */
package com.alipay.mobile.publicadd.ui;

final class StringPairRunnable implements Runnable {
    final PublicSearchActivity_ activity;
    final String firstArg;
    final String secondArg;
    
    StringPairRunnable(PublicSearchActivity_ activity, String firstArg, String secondArg) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
    
    public final void run() {
        if (activity.isFinishing() == false) {
            PublicSearchActivity_.callSuperShowCategoryFragment(activity, firstArg, secondArg);
        }
    }
    
}
