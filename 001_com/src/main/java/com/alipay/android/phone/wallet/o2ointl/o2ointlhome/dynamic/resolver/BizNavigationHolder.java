/*
 * Keeps the navigation root view and a reuse helper over its navi_container, which the resolver
 * fills with one row container per row.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;

class BizNavigationHolder extends ResolverHolder {
    public View mRootView;
    public IntlMultipleViewReuse mViewReuse;

    public BizNavigationHolder(View rootView) {
        mRootView = rootView;
        ViewGroup container = (ViewGroup)mRootView.findViewWithTag("navi_container");
        mViewReuse = new IntlMultipleViewReuse(container);
    }
    /**
     * Returns the root view's Context, typed as Object.
     */
    public Object getContext(){
        return mRootView.getContext();
    }
}
