/*
 * Handles a tap on one group entry of the offers entry screen. After a fast-click filter it logs
 * an SPM click whose last segment is the 1-based position. It then either opens the group's jump
 * URL or starts the list activity that matches the group type, passing the trimmed default title
 * and the raw group type as extras.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.content.Intent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassItem;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.CurrentCardListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.CurrentPassListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.CurrentTicketActivity;
import com.alipay.mobile.common.utils.StringUtils;

final class GroupItemClickListener implements View.OnClickListener {
    final OffersEntryActivity activity;
    final GroupPassItem item;
    final int position;

    GroupItemClickListener(OffersEntryActivity offersEntryActivity, int i, GroupPassItem groupPassItem) {
        this.activity = offersEntryActivity;
        this.position = i;
        this.item = groupPassItem;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // A tap inside the fast-click window is dropped entirely: nothing is logged and nothing is
        // opened.
        if (!CommonUtils.isFastClick()) {
            // Position 0 logs "a144.b1358.c2443.1", and position 4 logs ".5".
            SpmMonitorWrap.behaviorClick(this.activity, SpmTracker2.formatSpmId("a144.b1358.c2443.%d", this.position + 1), new String[0]);
            // A non-empty jumpUrl takes priority over groupType; no activity is started in that
            // case.
            if (StringUtils.isNotEmpty(this.item.jumpUrl)) {
                AlipayUtils.executeUrl(this.item.jumpUrl);
                return;
            }
            String trim = StringUtils.trim(this.item.defaultTitle);
            Intent intent;
            if (StringUtils.equals(this.item.groupType, "card")) {
                intent = new Intent(this.activity, CurrentCardListActivity.class);
            } else if (StringUtils.equals(this.item.groupType, "voucher")) {
                intent = new Intent(this.activity, CurrentPassListActivity.class);
            } else if (StringUtils.equals(this.item.groupType, "ticket")) {
                intent = new Intent(this.activity, CurrentTicketActivity.class);
            } else {
                // Any other groupType ends here, with the click already logged and no screen
                // opened.
                return;
            }
            intent.putExtra("EXTRA_KEY_TITLE", trim);
            intent.putExtra("EXTRA_KEY_GROUP_TYPE", this.item.groupType);
            this.activity.startActivity(intent);
        }
    }
}
