/*
 * Raises the welcome screen's progress bar to 90 when run, finding it by the resource name
 * welcomeLoadingProgressBar.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.widget.ProgressBar;

    class WelcomeProgressRunnable implements Runnable {
        private final AlipayLauncherActivityAgent agent;
        private final Activity activity;

        WelcomeProgressRunnable(AlipayLauncherActivityAgent agent, Activity activity) {
            this.agent = agent;
            this.activity = activity;
        }

        public void run() {
            ProgressBar progressBar = (ProgressBar)this.activity.findViewById(ResUtils.getResId(this.activity, "id", "welcomeLoadingProgressBar"));
            // Only moves forward: a bar already at 90 or more is left as it is, and a missing view
            // is skipped.
            if(progressBar != null && progressBar.getProgress() < 90) {
                progressBar.setProgress(90);
            }

        }
    }
