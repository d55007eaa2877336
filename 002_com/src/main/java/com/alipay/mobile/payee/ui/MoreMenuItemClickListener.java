/*
 * Sends a tap in the more-menu popup to the click listener that the activity's actionMap holds
 * under the tapped item's title.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

import java.util.ArrayList;

final class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {
    final PayeeQRActivity activity;
    final ArrayList items;

    MoreMenuItemClickListener(PayeeQRActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Items must be MessagePopItem values in adapter order, each title must be a key in
        // actionMap, and the listener is called with a null view.
        String text = ((MessagePopItem) items.get(position)).title;
        ((View.OnClickListener) activity.actionMap.get(text)).onClick(null);
    }
}
