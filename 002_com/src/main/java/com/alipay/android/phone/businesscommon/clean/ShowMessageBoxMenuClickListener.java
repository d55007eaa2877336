/*
 * Builds and shows the message box cleaning sheet. It reads the current size from sizeMap and
 * offers either one "all data" item or month, week and all items. The sheet's title carries the
 * formatted size, and its item listener is chosen to match the item count.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.businesscommon.clean.api.CacheCleanerUtil;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.antui.dialog.AUActionSheet;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowMessageBoxMenuClickListener implements View.OnClickListener {
    final CleanUI ui;

    ShowMessageBoxMenuClickListener(CleanUI cleanUI) {
        this.ui = cleanUI;
    }

    public final void onClick(View view) {
        // Below 1 MB only the "clear all" option is offered
        boolean onlyAll = ((Long) CleanUI.sizeMap.get("messageboxSize")).longValue() < 1048576L;
        ArrayList<MessagePopItem> items = new ArrayList<>();
        if (onlyAll) {
            MessagePopItem allItem = new MessagePopItem(null, this.ui.getString(R.string.clean_ui_messagebox_all_data));
            allItem.externParam = new HashMap<>(1);
            // Each item gets a one-entry parameter map that flags its text as a warning.
            allItem.externParam.put("warning_text", true);
            items.add(allItem);
        } else {
            // The order month, week, all matches the positions 0, 1 and 2 that ClearMessageBoxTask
            // switches on.
            MessagePopItem monthItem = new MessagePopItem(null, this.ui.getString(R.string.clean_ui_messagebox_one_month_ago));
            monthItem.externParam = new HashMap<>(1);
            monthItem.externParam.put("warning_text", true);
            items.add(monthItem);
            MessagePopItem weekItem = new MessagePopItem(null, this.ui.getString(R.string.clean_ui_messagebox_seven_days_ago));
            weekItem.externParam = new HashMap<>(1);
            weekItem.externParam.put("warning_text", true);
            items.add(weekItem);
            MessagePopItem allItem = new MessagePopItem(null, this.ui.getString(R.string.clean_ui_messagebox_all_data));
            allItem.externParam = new HashMap<>(1);
            allItem.externParam.put("warning_text", true);
            items.add(allItem);
        }
        String title = String.format(this.ui.getString(R.string.clean_ui_messagebox_dialog_title),
                new Object[] { CacheCleanerUtil.formatSize(((Long) CleanUI.sizeMap.get("messageboxSize")).longValue()) });
        AdapterView.OnItemClickListener listener;
        // The one-item and three-item sheets use different listeners, because a tapped position
        // means something different in each.
        if (onlyAll) {
            listener = this.ui.sheetItemClickListener;
        } else {
            listener = this.ui.itemClickListener;
        }
        // The sheet is kept on the UI so the background clear tasks can dismiss it when they
        // finish.
        this.ui.actionSheet = new AUActionSheet(this.ui, null, title, items, listener, 16);
        this.ui.actionSheet.show();
    }
}
