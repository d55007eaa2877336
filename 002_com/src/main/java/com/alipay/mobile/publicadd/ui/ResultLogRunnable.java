/*
 * Holds two strings, a count and a third string, then passes them to the activity's base
 * showResultFragment when run. The call is skipped once the activity is finishing.
 */
package com.alipay.mobile.publicadd.ui;

final class ResultLogRunnable implements Runnable {
    final PublicSearchActivity_ activity;
    final String firstArg;
    final String secondArg;
    final int count;
    final String thirdArg;
    
    ResultLogRunnable(PublicSearchActivity_ activity, String firstArg, String secondArg, int count, String thirdArg) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.count = count;
        this.thirdArg = thirdArg;
    }
    
    public final void run() {
        if (activity.isFinishing() == false) {
            PublicSearchActivity_.callSuperShowResultFragment(activity, firstArg, secondArg, count, thirdArg);
        }
    }
    
}
