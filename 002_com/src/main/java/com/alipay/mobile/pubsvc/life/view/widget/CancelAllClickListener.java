/*
 * Click handler that clears the selected flag on every account in the clean-follow list, then
 * refreshes the count and redraws the rows.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class CancelAllClickListener implements OnClickListener{
    final CleanFollowListView listView;
    CancelAllClickListener(CleanFollowListView listView){
        this.listView = listView;
    }
    @Override
    public void onClick(View v) {
        if(listView.adapter != null && listView.adapter.dataList != null){
            for(int i = 0; i < listView.adapter.dataList.size(); i++){
                listView.adapter.dataList.get(i).selected = false;
            }
            // The count is refreshed before the redraw. The click is tracked even when the adapter
            // or its data is missing.
            listView.adapter.listView.updateNumber();
            listView.adapter.notifyDataSetChanged();
            LogCatLog.d("PP_CleanFollowListView", "cancelAllSelect");
        }
        ChannelTracker.logCancelAllClick(listView.context);
    }
}
