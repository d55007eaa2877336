/*
 * Creates a CommonTabLayout and, on each bind, hands it to CommonTabLayoutData.refreshToLayout.
 * That method rewires the listener, the tracking info, the style, the tabs and the selection from
 * the data.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabLayoutData;
import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabLayout;
import com.lorrezo.android.mist.api.TemplateModel;

public class CommonTabLayoutDelegate extends IntlDynamicDelegate<CommonTabLayoutData> {

    public CommonTabLayoutDelegate(TemplateModel templateModel, int maxViewTypes) {
        super(templateModel, maxViewTypes, CommonTabLayoutData.class);
    }

    @Override
    protected void bindView(View view, CommonTabLayoutData delegateData) {
        // The cast relies on createView having produced a CommonTabLayout.
        delegateData.refreshToLayout((CommonTabLayout)view);
    }

    @Override
    protected View createView(ViewGroup parent) {
        CommonTabLayout commonTabLayout = new CommonTabLayout(parent.getContext());
        return commonTabLayout;
    }

}
