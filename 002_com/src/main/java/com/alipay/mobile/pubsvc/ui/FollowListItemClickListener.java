/*
 * Routes a tap on a follow list row according to the row's type. Type 2, the entry added when
 * merchant dynamics exist, opens a page through an action URL. A type 0 row with account data
 * opens either the life home or the public chat for that account and logs the tap with the
 * activity's source id. Type 3, the more row, expands the hidden frequently used items in place.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.life.model.bean.FollowItemShowModel;
import com.alipay.mobile.pubsvc.life.view.adapter.FollowListAdapter;
import com.alipay.mobile.pubsvc.ui.util.PublicNavigator;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

final class FollowListItemClickListener implements AdapterView.OnItemClickListener {
    final FollowListActivity activity;

    FollowListItemClickListener(FollowListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int id, long l) {
        FollowItemShowModel model = this.activity.adapter.getModel(id);
        if (model.type == 2) {
            JumpUtils.handleActionUrl("exampleapp://platformapi/startapp?appId=APP_ID&CDP_H5_PARAM=publicplatform&url=https%3A%2F%2Frender.example%2Fp%2Fs%2FtmLife%2FtmList&showDomain=No&showOptionMenu=NO");
            LogCatUtil.debug("PP_FollowListActivity", "onClick tmLifeEntry.");
        } else if (model.type == 0 && model.accountInfo != null) {
            LogCatUtil.debug("PP_FollowListActivity", "onClick followed item or frequently item.");
            FollowAccountBaseInfo accountInfo = model.accountInfo;
            // Accounts whose biz type carries the life prefix open the life home page, and all
            // others open the chat view.
            if (LifePrefixChecker.isLifePrefixed(accountInfo.bizType)) {
                PublicNavigator.openLifeHome(this.activity, accountInfo, this.activity.sourceId);
            } else {
                PublicNavigator.openPublicChat(this.activity, accountInfo, this.activity.sourceId);
            }
            ChannelTracker.trackAgreementClick(accountInfo.followObjectId, "false", this.activity.sourceId);
        } else if (model.type == 3) {
            LogCatUtil.debug("PP_FollowListActivity", "onClick more frequently item.");
            FollowListAdapter adapter = this.activity.adapter;
            // The more row is replaced at its own position by every hidden item. For example, a
            // more row at 4 with two hidden items becomes items at 4 and 5. The hidden list is
            // then cleared, so the expansion happens only once.
            adapter.displayItems.remove(id);
            adapter.displayItems.addAll(id, adapter.frequentItems);
            adapter.frequentItems.clear();
            adapter.notifyDataSetChanged();
            ChannelTracker.trackTapDefaultSixth(adapter.context);
            FollowListActivity.markFirstLoadDone(this.activity);
        }
    }
}
