/*
 * Placeholder fragment that only inflates the loading layout. It binds no views and its onReset
 * does nothing, so it holds no state to clear.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest.state;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.core.SearchParams;

public final class LoadingState extends BaseSearchFragment {
    public LoadingState(PageConfig2 config, SearchParams params) {
        super(config, params);
    }

    @Override
    public final int getPageId() {
        // Returns the same page id as the network error and no-result pages.
        return 2;
    }

    @Override
    protected final void initViews(View container) {
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.fragment_loading;
    }

    @Override
    public final void onReset() {
    }
}
