/*
 * Handles a tap on the assets header action: when the base OnClickListenerWithLog calls
 * onValidClick, the tapped view is passed on to the header's showAmountClickListener with an empty
 * string and null.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;

import java.util.Map;

/**
 * Action点击
 */
class AssetsHeaderActionClickListener extends OnClickListenerWithLog {
    final AssetsHeaderView headerView;

    AssetsHeaderActionClickListener(AssetsHeaderView headerView, View rootView,
                                    String spmTag, Map attrParams) {
        super(rootView, spmTag, attrParams);
        this.headerView = headerView;
    }

    @Override
    public void onValidClick(View v) {

        // The header callback is optional, so when it is unset a tap does nothing here.
        if(headerView.showAmountClickListener != null)
            headerView.showAmountClickListener.onEvent(v,"",null);
    }
}
