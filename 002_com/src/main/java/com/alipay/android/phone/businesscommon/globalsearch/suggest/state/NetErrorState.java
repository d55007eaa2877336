/*
 * Fragment page for network errors. It binds the error view, keeps it invisible until a
 * NetErrorRetryTask fills it and shows it, and clears the reference on destroy.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest.state;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.mobile.antui.basic.AUNetErrorView;

public final class NetErrorState extends BaseSearchFragment {
    /**
     * Package-visible so NetErrorRetryTask can configure it. It is null before initViews and after
     * onDestroy.
     */
    AUNetErrorView errorView;
    private boolean firstStart = true;

    public NetErrorState(PageConfig2 config, SearchParams params) {
        super(config, params);
    }

    @Override
    public final int getPageId() {
        return 2;
    }

    @Override
    protected final void initViews(View container) {
        this.errorView = (AUNetErrorView) container.findViewById(IdIds.no_net);
        // Starts invisible, so the page shows nothing until an error has been configured.
        this.errorView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.fragment_error_net;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.errorView = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.firstStart) {
            this.firstStart = false;
        }
    }
}
