/*
 * Shows the loading state for a relation screen. It uses a plain progress dialog when there is no
 * query id, and otherwise the activity's FullLoadingView, which is inflated from its ViewStub on
 * first use and reused after that.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.FullLoadingView;

public final class ShowLoadingTask implements Runnable {
    final ContactRelationActivity activity;

    public ShowLoadingTask(ContactRelationActivity contactRelationActivity) {
        this.activity = contactRelationActivity;
    }

    @Override
    public final void run() {
        if (TextUtils.isEmpty(this.activity.relationQueryId) || TextUtils.isEmpty(this.activity.relationQueryId.trim())) {
            this.activity.showLoadingDialog2();
            return;
        }
        // The first call only inflates and wires the view. The view is stored in the activity
        // because a ViewStub can be inflated only once.
        if (this.activity.loadingView == null) {
            SocialLogger.info("pb", "初始化 FullLoadingView");
            this.activity.loadingView = (FullLoadingView) ((ViewStub) this.activity.findViewById(R.id.relation_loading_view_stub)).inflate();
            this.activity.loadingView.setActivity(this.activity);
            this.activity.loadingView.setOnReLoadListener(new ReloadListener(this.activity));
            return;
        }
        FullLoadingView loadingView = this.activity.loadingView;
        // The first time, it shows the full-screen loading animation and hides any network error
        // view. Later calls use the progress dialog, and only while that animation is not on
        // screen.
        if (!loadingView.loadingShown) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.emptyLoadingView.setVisibility(View.VISIBLE);
            loadingView.emptyLoadingView.getLottieLayout().playAnimation();
            loadingView.netErrorView.setVisibility(View.GONE);
        } else if (!loadingView.emptyLoadingView.isShown()) {
            // full loading view is not visible: fall back to the progress dialog
            loadingView.progressDialog.setMessage(loadingView.getContext().getResources().getString(R.string.loading_dialog));
            loadingView.progressDialog.show();
        }
        loadingView.loadingShown = true;
    }
}
