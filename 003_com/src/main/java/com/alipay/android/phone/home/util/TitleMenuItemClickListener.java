/*
 * Routes a pop-up menu selection to the TitleMenuItem at the same position in the list, running
 * its click action and then logging that item's class name.
 */
package com.alipay.android.phone.home.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.launcher.TitleMenuItem;
import com.alipay.mobile.commonui.widget.APPopMenu;

import java.util.ArrayList;

final class TitleMenuItemClickListener implements APPopMenu.OnItemClickListener
{
    final ArrayList items;

    TitleMenuItemClickListener(ArrayList items1)
    {
        items = items1;
        if(Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onItemClick(int position)
    {
        // Positions at or past the end of the list are ignored, so a menu longer than the item
        // list does nothing for its extra entries.
        if(position < items.size())
        {
            ((TitleMenuItem)items.get(position)).onClick();
            HomeTitleUtil.logTitleMenuClick(((TitleMenuItem)items.get(position)).getClass().getName());
        }
    }
}
