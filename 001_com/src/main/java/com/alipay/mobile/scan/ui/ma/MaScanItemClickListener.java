/*
 * Runs the action for a tapped more-menu item. The position picks a key from morePopMenuItems, and
 * that key picks the action from morePopMenuActions.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.commonui.widget.APPopMenu;

final class MaScanItemClickListener implements APPopMenu.OnItemClickListener {
    final MaScanTopView topView;

    MaScanItemClickListener(MaScanTopView maScanTopView) {
        this.topView = maScanTopView;
    }

    public final void onItemClick(int i) {
        this.topView.morePopMenuActions.get(this.topView.morePopMenuItems.get(i)).execute();
    }
}
