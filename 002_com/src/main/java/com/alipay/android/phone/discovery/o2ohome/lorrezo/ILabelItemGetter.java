/*
 * Declares how a label item view is built, how its selected look is switched, and how page title
 * data is passed in.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;

public interface ILabelItemGetter {
    View getItemView(ViewGroup parent, LabelTitleBar.LabelItem labelItem, boolean isNeedAnim);

    void setSelectStatus(View root, boolean select);

    void setData(PageTitleData data);
}
