/*
 * Groups the widgets of the constituent card, covering its header, content and footer layouts, the
 * label, value, change and unit texts, the divider, and the loading and empty-state views, so they
 * can be passed around as one object.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class ConstituentViewHolder {

    APRelativeLayout headerLayout;

    APRelativeLayout contentLayout;

    APRelativeLayout footerLayout;

    APTextView labelText;

    APTextView valueTextOne;

    APTextView valueTextTwo;

    APTextView changeText;

    APTextView extraText;

    APTextView unitText;

    APView dividerView;

    TextView emptyText;

    AFModuleLoadingView loadingView;
    APTextView tailText;
}
