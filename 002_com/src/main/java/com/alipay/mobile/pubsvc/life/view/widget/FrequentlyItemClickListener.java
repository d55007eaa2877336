/*
 * Item click handler for a frequently-used accounts list. The final row opens the full follow
 * list, and every other row opens the tapped account. Account rows go to either a life home page
 * or a public chat, depending on the account's business type. Each navigation is followed by a
 * tracking call with a one-based position.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.life.model.bean.FrequentlyItemShowModel;
import com.alipay.mobile.pubsvc.ui.FollowListActivity;
import com.alipay.mobile.pubsvc.ui.util.PublicNavigator;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist.PPListFragment;

final class FrequentlyItemClickListener implements OnItemClickListener {
    final Context context;
    final FrequentlyFollowList list;
    FrequentlyItemClickListener(FrequentlyFollowList list, Context context){
        this.list = list;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Without an adapter there is no row count or model, so the click is dropped.
        if(list.adapter == null){
            LogCatLog.e("PP_FrequentlyFollowList", "onItemClick adapter is null");
            return;
        }
        // the last item opens the full follow list
        if(position == list.adapter.getCount() - 1){
            // The follow list is started through the micro-application context on its top
            // application, with request code 1.
            MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
            Intent intent = new Intent(context, FollowListActivity.class);
            intent.putExtra("target", "followList");
            intent.putExtra("sourceId", "frequently_all");
            intent.putExtra(PPListFragment.FILTER_TYPE, 1);
            intent.putExtra("showVipFrequently", list.dataChanged);
            microContext.startActivityForResult(microContext.getTopApplication(), intent, 1);
            LogCatLog.d("PP_FrequentlyFollowList", "jump followList ");
            // Tracking positions are one-based; for example, the fifth of five rows reports 5. The
            // follow-list row sends no account id.
            ChannelTracker.trackPublicIndexClick(context, null, position + 1);
        }else{
            FrequentlyItemShowModel item = list.adapter.getModel(position);
            // A null model is skipped with no navigation and no tracking.
            if(item != null){
                FollowAccountBaseInfo accountInfo = item.accountInfo;
                // Accounts whose bizType has the life prefix open the life home page and all
                // others open the chat page, both tagged with the source "frequently".
                if (LifePrefixChecker.isLifePrefixed(accountInfo.bizType)) {
                    PublicNavigator.openLifeHome(context, accountInfo, "frequently");
                }else{
                    PublicNavigator.openPublicChat(context, accountInfo, "frequently");
                }
                LogCatLog.d("PP_FrequentlyFollowList", "jump = "+accountInfo);
                ChannelTracker.trackPublicIndexClick(context, accountInfo.followObjectId, position + 1);
            }
        }
    }
}
