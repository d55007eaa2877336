/*
 * Handles a choice in the remove dialog for one grid position. It dismisses the dialog, removes
 * the entry from the list and refreshes the host adapter. It then queues the server-side delete on
 * a background executor and reports the removal to the channel tracker.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.model.bean.FrequentlyItemShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

@SuppressWarnings("rawtypes")
final class FrequentlyItemRemoveListener implements AUListDialog.OnItemClickListener {

    private static final String TAG = "PP_FrequentlyFollowList";

    final FrequentlyFollowList host;
    final AUListDialog dialog;
    final int position;
    final List list;

    FrequentlyItemRemoveListener(FrequentlyFollowList frequentlyFollowList, AUListDialog dialog, int position, List list) {
        host = frequentlyFollowList;
        this.dialog = dialog;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onItemClick(int which) {
        dialog.dismiss();
        // A position at or beyond the current list size only logs a warning and changes nothing.
        if (position < list.size()) {
            FrequentlyItemShowModel deleteModel = (FrequentlyItemShowModel) list.get(position);
            final FollowAccountBaseInfo accountInfo = deleteModel.accountInfo;
            final String publicId = accountInfo.followObjectId;
            final String publicName = accountInfo.name;

            LogCatUtil.warn(TAG, "onItemLongClick: remove position=" + position + "; publicId=" + publicId + "; publicName=" + publicName);

            // The local list is updated before the background delete starts, so the grid redraws
            // at once without waiting for the service.
            list.remove(position);
            this.host.adapter.notifyDataSetChanged();

            BackgroundExecutor.execute(new DeleteFrequentlyItemTask(this, publicId, accountInfo));

            // The tracker position is 1-based, matching the value the adapter caches.
            ChannelTracker.trackPublicIndexClick(this.host.context, publicId, position + 1);
        } else {
            LogCatUtil.warn(TAG, "onItemLongClick: list size=" + list.size());
        }
    }

}
