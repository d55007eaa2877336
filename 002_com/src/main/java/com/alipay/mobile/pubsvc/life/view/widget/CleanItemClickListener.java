/*
 * Row click handler for the clean-follow list that flips the tapped row's check icon and copies
 * the new state into the matching FollowItem.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.common.logging.LogCatLog;

final class CleanItemClickListener implements OnClickListener{
    final int position;
    final CleanFollowAdapter adapter;
    CleanItemClickListener(CleanFollowAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        AUDoubleTitleListItem item = (AUDoubleTitleListItem)v;
        CleanFollowAdapter adapter = this.adapter;
        int position = this.position;
        // toggle the current check state
        boolean selected = (item.getLeftCheckIcon().getIconState() != 1);
        item.setLeftCheckIconChecked(selected);
        // The model and count change only when the state really differs. The row is already
        // redrawn by the icon call, so the adapter is not notified.
        if(adapter.dataList.get(position).selected != selected){
            adapter.dataList.get(position).selected = selected;
            adapter.listView.updateNumber();
            LogCatLog.d("PP_CleanFollowListView", "selectItem position = " + position + "selected"+ selected);
        }
    }
}
