/*
 * Connects a MessagePopMenu to the activity's menu handling. A tapped row closes the drop-down and
 * passes the COMMenu at the same index of the menus list to handleMenuClick, so the list must
 * follow the pop menu's row order.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.beehive.template.view.MessagePopMenu;
import com.alipay.mobilecommunity.common.service.rpc.model.COMMenu;

import java.util.List;

final class MessageMenuItemClickListener implements MessagePopMenu.OnMessageItemClickListener
{
    final MessagePopMenu menu;
    final List        menus;
    final GroupHomeActivity	activity;

    MessageMenuItemClickListener(GroupHomeActivity groupHomeActivity, MessagePopMenu messagepopmenu, List list)
    {
        activity = groupHomeActivity;
        menu = messagepopmenu;
        menus = list;
    }

    public final void onItemClick(int i)
    {
        String.valueOf(i);
        menu.hideDrop();
        activity.handleMenuClick((COMMenu)menus.get(i));
    }

    public final void onItemOptionsClick(int i, int j)
    {
    }
}
