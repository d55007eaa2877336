/*
 * Runs when the user picks delete in the long-press dialog of an advertisement card. It broadcasts
 * a local remove request for the ad in the list item space, sends CLOSE feedback for the ad
 * object, then logs and reports the deletion. The position is ignored because the dialog built by
 * AdCardLongClickListener holds only the delete entry, and all card data is read from that parent
 * listener.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.Behavior;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class AdDeleteClickListener implements OnItemClickListener {
    final AdCardLongClickListener parent;

    AdDeleteClickListener(AdCardLongClickListener parent) {
        this.parent = parent;
    }

    public void onItemClick(int position) {
        Intent Intent = new Intent("com.alipay.mobile.android.main.publichome.refresh");
        Intent.putExtra("action", "remove");
        Intent.putExtra("type", "ad");
        Intent.putExtra("spaceCode", "LIFEHOME_LIST_ITEM");
        // The intent carries action remove, type ad and the space code, the same extras the
        // not-interested menu path sends, so both removal paths emit identical intents.
        LocalBroadcastManager.getInstance(this.parent.context).sendBroadcast(Intent);
        this.parent.model.advertisementService.userFeedback("LIFEHOME_LIST_ITEM", this.parent.objectInfo.objectId, Behavior.CLOSE);
        String str = "PP_LifeFollowListModel";
        LogCatUtil.debug(str, "long click del list ad card,publicid:" + this.parent.publicId);
        ChannelTracker.trackFollowClick(this.parent.context, this.parent.publicId, this.parent.promoted, (String) this.parent.extras.get("life_type"), this.parent.objectInfo.objectId);
    }
}
