/*
 * Toggles the title bar pop menu anchored under textView. Before showing or hiding, it marks the
 * menu item for the currently selected tab, taken from topView.tabs at the switcher's index.
 */
package com.alipay.mobile.scan.ui.ma;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.phone.scancode.R;
import com.alipay.phone.scancode.d.ScanSettings;

final class PopMenuClickListener implements View.OnClickListener {

    final MaScanTopView topView;
    final TextView textView;

    PopMenuClickListener(MaScanTopView topView, TextView textView) {
        this.topView = topView;
        this.textView = textView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        if (topView.popMenu == null) {
            return;
        }

        // Without a tab switcher, index 0 is used, so topView.tabs must hold at least one
        // ScanSettings.
        int selPos = 0;
        if (topView.tabSwitcher != null) {
            selPos = topView.tabSwitcher.getmCurSelectIndex();
        }
        ScanSettings selTab = (ScanSettings) topView.tabs.get(selPos);

        MaScanTopView.selectPopMenuItem(topView, selTab);

        if (topView.popMenu.getPopWindow().isShowing()) {
            topView.popMenu.dismiss();
        } else {
            int vspace = (int) topView.getResources().getDimension(R.dimen.titlebar_popmenu_top);
            int hspace = (int) topView.getResources().getDimension(R.dimen.titlebar_popmenu_right);
            // The x offset moves the menu left by its widest width less the right margin; for
            // example, maxWidth 300 and hspace 20 give -280 px.
            topView.popMenu.showAsDropDown(textView, hspace - topView.popMenu.getMaxWidth(), vspace);
        }
    }

}
