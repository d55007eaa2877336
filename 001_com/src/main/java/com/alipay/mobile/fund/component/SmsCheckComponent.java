/*
 * Keeps one shared instance holding an SMS-check listener, the owning MicroApplication and a
 * hiddenMobile string, and launches SmsCheckActivity_ with them. getInstance returns null until
 * createInstance has run. clearInstance drops the instance, so the next createInstance builds a
 * new one from its own arguments.
 */
package com.alipay.mobile.fund.component;

import android.app.Activity;
import android.content.Intent;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.ui.SmsCheckActivity_;

public class SmsCheckComponent {
    
    public static interface SmsCheckListener {
        public void startCheck(String checkFlag, Activity activity);
        public void runAfterCheck(Runnable runnable);
    }
    
    private static SmsCheckComponent instance;
    private MicroApplication application;
    
    public static SmsCheckComponent getInstance() {
        return instance;
    }
    
    /**
     * Creation is synchronized on the class so that concurrent callers share one instance. Any
     * call after the first ignores its arguments and returns the existing object.
     */
    public static SmsCheckComponent createInstance(SmsCheckListener listener, MicroApplication application) {
        synchronized (SmsCheckComponent.class) {
            if (instance == null) {
                instance = new SmsCheckComponent(listener, application);
            }
            return instance;
        }
    }
    
    public static void clearInstance() {
        instance = null;
    }

    public final SmsCheckListener listener;
    
    private String title;
    public String hiddenMobile;
    
    private SmsCheckComponent(SmsCheckListener listener, MicroApplication application) {
        this.listener = listener;
        this.application = application;
    }
    
    public final void startSmsCheck() {
        // Sends title and hiddenMobile as extras under the same names and starts the activity
        // through the application's micro-application context.
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), SmsCheckActivity_.class);
        intent.putExtra("title", this.title);
        intent.putExtra("hiddenMobile", this.hiddenMobile);
        application.getMicroApplicationContext().startActivity(application, intent);
    }
}
