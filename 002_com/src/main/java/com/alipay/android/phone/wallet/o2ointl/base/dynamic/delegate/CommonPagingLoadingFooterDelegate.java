/*
 * Renders a CommonPagingFooterData as a LoadingMoreFooter that is forced to 60dp tall and reset to
 * state 0 on each bind.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonPagingFooterData;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.LoadingMoreFooter;
import com.lorrezo.android.mist.api.TemplateModel;

public class CommonPagingLoadingFooterDelegate extends IntlDynamicDelegate<CommonPagingFooterData>{


    public CommonPagingLoadingFooterDelegate(TemplateModel templateModel, int minorType) {
        super(templateModel, minorType, CommonPagingFooterData.class);
    }

    @Override
    protected void bindView(View view, final CommonPagingFooterData data) {
        LoadingMoreFooter loadingMoreFooter = (LoadingMoreFooter)view;
        ViewGroup.LayoutParams layoutParams =  loadingMoreFooter.getLayoutParams();
        // A newly created footer has no layout params yet, so full width with wrap-content height
        // serves as the base before the height is set.
        if(layoutParams == null ){
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The height is applied on every bind, converted from 60dp to pixels, so a recycled footer
        // always ends up the same size.
        layoutParams.height = CommonUtils.dp2Px(60);
        loadingMoreFooter.setLayoutParams(layoutParams);
        // State 0 is applied on every bind, so a reused footer starts from the same state each
        // time.
        loadingMoreFooter.setState(0);
    }


    @Override
    protected View createView(ViewGroup parent) {
        LoadingMoreFooter loadingMoreFooter = new LoadingMoreFooter(parent.getContext());
        return loadingMoreFooter;
    }
}
