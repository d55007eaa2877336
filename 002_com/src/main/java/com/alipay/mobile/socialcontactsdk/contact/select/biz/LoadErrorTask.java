package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.view.View;

import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.FullLoadingView;

final class LoadErrorTask implements Runnable {


    final  ContactRelationActivity activity;
    final Exception error;

    LoadErrorTask(ContactRelationActivity activity, Exception e) {
        this.activity = activity;
        error = e;
    }

    @Override
    public final void run() {
        // Does nothing without a loading view. Otherwise it stops the animation and progress, then
        // swaps in the error view.
        if (activity.loadingView != null) {
            FullLoadingView view = activity.loadingView;
            view.loadFailed = true;
            view.animationView.getLottieLayout().cancelAnimation();
            view.progressView.hide();
            // pick the error page type from the failure cause
            if (error != null) {
                if (RpcUtil.isNetworkException(error)) {
                    view.errorView.resetNetErrorType(16);
                } else if (RpcUtil.isNetworkSlow(error)) {
                    view.errorView.resetNetErrorType(18);
                } else if (RpcUtil.isOverflowException(error)) {
                    view.errorView.resetNetErrorType(19);
                    view.errorView.setSubTips(view.getResources().getString(R.string.fetch_relations_fail));
                } else {
                    view.errorView.resetNetErrorType(18);
                    view.errorView.setSubTips(view.getResources().getString(R.string.fetch_relations_fail));
                }
            } else {
                view.errorView.resetNetErrorType(18);
                view.errorView.setSubTips(view.getResources().getString(R.string.fetch_relations_fail));
            }
            view.animationView.setVisibility(View.GONE);
            view.errorView.setVisibility(View.VISIBLE);
            // The action button is always shown on failure.
            view.errorView.getActionButton().setVisibility(View.VISIBLE);
        }
    }
}
