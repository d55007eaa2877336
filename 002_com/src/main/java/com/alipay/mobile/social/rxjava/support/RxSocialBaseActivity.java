package com.alipay.mobile.social.rxjava.support;

import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.social.rxjava.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the subscriptions the page adds and disposes them all when the page is destroyed, so no
 * handler runs against a finished activity.
 */
public class RxSocialBaseActivity extends SocialBaseActivity {
    private final List<Disposable> subscriptions = new ArrayList<Disposable>();

    public void addSubscription(Disposable disposable) {
        synchronized (subscriptions) {
            subscriptions.add(disposable);
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (subscriptions) {
            for (Disposable disposable : subscriptions) {
                disposable.dispose();
            }
            subscriptions.clear();
        }
        super.onDestroy();
    }
}
