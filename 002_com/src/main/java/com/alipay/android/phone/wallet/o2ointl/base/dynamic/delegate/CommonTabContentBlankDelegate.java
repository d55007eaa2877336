/*
 * Renders a CommonTabContentBlankData as a CommonTabBlankLayout. On each bind it passes the blank
 * reason, an optional message, the background color and the content height.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabContentBlankData;
import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabBlankLayout;
import com.lorrezo.android.mist.api.TemplateModel;

public class CommonTabContentBlankDelegate extends IntlDynamicDelegate<CommonTabContentBlankData> {

    public CommonTabContentBlankDelegate(TemplateModel templateModel, int minorType) {
        super(templateModel, minorType, CommonTabContentBlankData.class);
    }

    @Override
    protected void bindView(View view, final CommonTabContentBlankData data) {
        CommonTabBlankLayout blankLayout = (CommonTabBlankLayout)view;

        // The message is forwarded only for LoadFailed or Empty. Any other reason, including a
        // null reason, gets null instead of the data's message.
        String errorMessage = (data.blankReason == CommonTabBlankLayout.BlankReason.LoadFailed||data.blankReason == CommonTabBlankLayout.BlankReason.Empty)?data.errorMessage:null;
        blankLayout.setBlankReason(data.blankReason,errorMessage);
        blankLayout.setBackgroundColor(data.blankContentBkgColor);
        blankLayout.setBlankContentHeight(data.blankContentHeight);
    }

    @Override
    protected View createView(ViewGroup parent) {
        CommonTabBlankLayout blankLayout = new CommonTabBlankLayout(parent.getContext());
        // The params are set when the view is created, so the blank layout spans the parent's
        // width from its first bind.
        blankLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return blankLayout;
    }

}
