/*
 * Handles a tap on a top-level menu. With no sub menus, the menu itself goes to handleMenuClick;
 * otherwise its sub menus pop up anchored at the stored text view.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobilecommunity.common.service.rpc.model.COMMenu;

final class SubMenuClickListener implements View.OnClickListener
{
    final GroupHomeActivity		activity;
    final APTextView			view;
    final COMMenu				menu;

    SubMenuClickListener(GroupHomeActivity groupHomeActivity, COMMenu COMMenu, APTextView aptextview)
    {
        activity = groupHomeActivity;
        menu = COMMenu;
        view = aptextview;
    }

    public final void onClick(View view1)
    {
        if(menu.sonMenus == null || menu.sonMenus.isEmpty())
        {
            activity.handleMenuClick(menu);
        } else
        {
            // At most five sub menus are shown
            if(menu.sonMenus.size() > 5)
            {
                // The trimmed subList replaces sonMenus on the menu, so later taps see only five;
                // for example, seven sub menus leave indices 0 to 4.
                menu.sonMenus = menu.sonMenus.subList(0, 5);
                LoggerFactory.getTraceLogger().warn("GroupHomeActivity", "二级菜单超过5个， 只展示前5个");
            }
            GroupHomeActivity.showMenuPopup(activity, view, menu.sonMenus);
        }
    }
}
