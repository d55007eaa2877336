/*
 * Retry button of the error tip: it shows the loading dialog again when the fragment has a
 * BaseActivity, then reloads the first page through loadMessages with the top request type.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class RetryClickListener implements View.OnClickListener {

    final ErrorTipRunnable errorTask;

    RetryClickListener(ErrorTipRunnable errorTask) {
        super();
        this.errorTask = errorTask;
    }

    public final void onClick(View view) {
        if(this.errorTask.fragment.activity != null) {
            this.errorTask.fragment.activity.showProgressDialog(this.errorTask.fragment.getString(StringIds.loading_dot));
        }

        this.errorTask.fragment.loadMessages();
    }
}
