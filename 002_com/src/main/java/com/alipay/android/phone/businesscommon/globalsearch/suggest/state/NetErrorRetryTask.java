/*
 * Runnable that fills the error view of a NetErrorState for one error code. Codes 1002 and 1003
 * get one error type, a tip, a subtitle and a retry button whose listener repeats the stored
 * search. Every other code gets another error type, a plain error tip, an empty subtitle and no
 * button. The view is made visible in both cases.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest.state;

import android.view.View;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.ui.R;

public final class NetErrorRetryTask implements Runnable {
    final int errorCode;
    final String keyword;
    final NetErrorState owner;
    final SearchRequest2 result;
    final int retryId;

    public NetErrorRetryTask(NetErrorState owner, int errorCode, int viewId, String content, SearchRequest2 result) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.retryId = viewId;
        this.keyword = content;
        this.result = result;
    }

    public final void run() {
        // Does nothing once the fragment has no activity, since the strings are loaded from the
        // activity. errorView must already be bound by initViews.
        if (this.owner.getActivity() != null) {
            switch (this.errorCode) {
                case 1002:
                case 1003:
                    this.owner.errorView.setVisibility(View.VISIBLE);
                    this.owner.errorView.resetNetErrorType(19);
                    String errorTip = this.owner.getActivity().getString(StringIds.network_limited);
                    String buttonText = this.owner.getActivity().getString(StringIds.network_retry);
                    this.owner.errorView.setTips(errorTip);
                    this.owner.errorView.setSubTips(this.owner.getString(R.string.limit_rpc_subtitle));
                    // The retry button captures retryId, keyword and result, so a click repeats
                    // the same search.
                    this.owner.errorView.setAction(buttonText, new NetErrorRetryClickListener(this.retryId, this.keyword, this.result, this.owner));
                    break;
                default:
                    this.owner.errorView.setVisibility(View.VISIBLE);
                    this.owner.errorView.resetNetErrorType(18);
                    String networkError = this.owner.getActivity().getString(StringIds.network_error);
                    this.owner.errorView.setTips(networkError);
                    this.owner.errorView.setSubTips("");
                    // Other codes get no retry action.
                    this.owner.errorView.setNoAction();
                    break;
            }
            AUNetErrorView errorView = this.owner.errorView;
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
