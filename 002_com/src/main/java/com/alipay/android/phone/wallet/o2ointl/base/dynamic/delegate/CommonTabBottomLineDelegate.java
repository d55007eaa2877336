/*
 * Draws a CommonTabBottomLineData as a plain View stretched to the full width, using the data's
 * height in pixels and its background color.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabBottomLineData;
import com.lorrezo.android.mist.api.TemplateModel;

public class CommonTabBottomLineDelegate extends IntlDynamicDelegate<CommonTabBottomLineData> {

    public CommonTabBottomLineDelegate(TemplateModel templateModel, int maxViewTypes) {
        super(templateModel, maxViewTypes, CommonTabBottomLineData.class);
    }

    @Override
    protected void bindView(View view, CommonTabBottomLineData delegateData) {

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // A new view has no params yet; the 0,0 size is a placeholder that the next lines
        // overwrite.
        if(layoutParams == null){
            layoutParams = new ViewGroup.LayoutParams(0,0);
        }

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // A height of 0, which is the field's value when it is never set, collapses the line
        // completely.
        layoutParams.height = delegateData.mBottomLineHeight;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(delegateData.mBottomLineColor);

    }

    @Override
    protected View createView(ViewGroup parent) {
        return new View(parent.getContext());
    }

}
