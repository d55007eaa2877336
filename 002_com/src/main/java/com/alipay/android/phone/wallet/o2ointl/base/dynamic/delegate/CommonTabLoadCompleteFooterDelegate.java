/*
 * Shows a fixed load-complete footer inflated from layout_common_tab_load_complete_footer; its
 * data holds nothing to bind, so bindView is empty.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabLoadCompleteFooterData;
import com.lorrezo.android.mist.api.TemplateModel;

public class CommonTabLoadCompleteFooterDelegate extends IntlDynamicDelegate<CommonTabLoadCompleteFooterData> {

    public CommonTabLoadCompleteFooterDelegate(TemplateModel templateModel, int minorType) {
        super(templateModel, minorType, CommonTabLoadCompleteFooterData.class);
    }

    @Override
    protected void bindView(View view, final CommonTabLoadCompleteFooterData data) {

    }

    @Override
    protected View createView(ViewGroup parent) {
        // Inflating against the parent with attachToRoot set to false gives the view the parent's
        // layout params without adding it, so the list attaches it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_common_tab_load_complete_footer,parent,false);
    }

}
