/*
 * Gives each PagingBlockStartMockData a view that takes no room. The view is created GONE, so it
 * uses no space in the list, and binding does nothing.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.PagingBlockStartMockData;
import com.lorrezo.android.mist.api.TemplateModel;

public class CommonPagingBlockStartMockDelegate extends IntlDynamicDelegate<PagingBlockStartMockData> {

    public CommonPagingBlockStartMockDelegate(TemplateModel templateModel, int minorType) {
        super(templateModel, minorType, PagingBlockStartMockData.class);
    }

    @Override
    protected void bindView(View view, final PagingBlockStartMockData data) {
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setVisibility(View.GONE);

        return view;
    }

}
