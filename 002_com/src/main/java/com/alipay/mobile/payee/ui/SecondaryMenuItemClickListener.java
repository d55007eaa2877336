/*
 * Turns a tap in the secondary popup menu into a call to the View.OnClickListener that the
 * activity's actionMap holds under that item's title.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

import java.util.ArrayList;

final class SecondaryMenuItemClickListener implements AdapterView.OnItemClickListener {
    final PayeeQRActivity activity;
    final ArrayList items;

    SecondaryMenuItemClickListener(PayeeQRActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions must match the order of the adapter's items, each title needs an entry in
        // actionMap, and the handler receives a null view.
        String text = ((MessagePopItem) items.get(position)).title;
        ((View.OnClickListener) activity.actionMap.get(text)).onClick(null);
    }
}
