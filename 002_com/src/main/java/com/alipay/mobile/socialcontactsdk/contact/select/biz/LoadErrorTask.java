/*
 * Puts the activity's full-screen loading view into its error state after a failed load. It marks
 * the view failed, stops the loading animation, hides the progress dialog, picks an error type
 * from the exception, and shows the error view with its action button. Nothing happens when the
 * activity has no loading view.
 */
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
        if (activity.loadingView != null) {
            FullLoadingView view = activity.loadingView;
            view.loadFailed = true;
            view.emptyLoadingView.getLottieLayout().cancelAnimation();
            view.progressDialog.hide();
            // pick the error page type from the failure cause
            if (error != null) {
                // The checks run in this order. A network exception gives type 16, a slow network
                // gives 18, and an overflow gives 19 with the fetch-failure sub tip. Any other
                // error, or a null one, falls back to 18 with the same tip.
                if (RpcUtil.isNetworkException(error)) {
                    view.netErrorView.resetNetErrorType(16);
                } else if (RpcUtil.isNetworkSlow(error)) {
                    view.netErrorView.resetNetErrorType(18);
                } else if (RpcUtil.isOverflowException(error)) {
                    view.netErrorView.resetNetErrorType(19);
                    view.netErrorView.setSubTips(view.getResources().getString(R.string.fetch_relations_fail));
                } else {
                    view.netErrorView.resetNetErrorType(18);
                    view.netErrorView.setSubTips(view.getResources().getString(R.string.fetch_relations_fail));
                }
            } else {
                view.netErrorView.resetNetErrorType(18);
                view.netErrorView.setSubTips(view.getResources().getString(R.string.fetch_relations_fail));
            }
            // The empty loading view is hidden before the error view is shown, so only one of the
            // two is visible.
            view.emptyLoadingView.setVisibility(View.GONE);
            view.netErrorView.setVisibility(View.VISIBLE);
            view.netErrorView.getActionButton().setVisibility(View.VISIBLE);
        }
    }
}
