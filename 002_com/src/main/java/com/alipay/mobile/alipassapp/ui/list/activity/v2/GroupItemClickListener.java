/*
 * Handles a tap on one group cell of the entry page. Fast repeat taps are ignored. Each tap tags
 * the view and reports a click whose SPM code ends with the one-based position. If the group has a
 * jump URL, that URL is executed. Otherwise the group type picks a list activity, which is started
 * with the trimmed title and the group type as extras.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassItem;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.CurrentCardListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.CurrentPassListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.CurrentTicketActivity;
import com.alipay.mobile.common.utils.StringUtils;

final class GroupItemClickListener implements View.OnClickListener {
    /** 外部类的this*/
    final OffersEntryActivity activity;
    /** item中的位置*/
    final int position;
    /** 当前group*/
    final GroupPassItem item;

    GroupItemClickListener(OffersEntryActivity activity2, int indexInGroup, GroupPassItem groupItem) {
        activity = activity2;
        position = indexInGroup;
        item = groupItem;
    }

    @Override
    public final void onClick(View v) {
        // Returns before any tracking, so an ignored repeat tap is not counted either.
        if (CommonUtils.isFastClick()) return;
        // SPM
        String spmCode = SpmTracker2.formatSpmCode("a144.b1358.c2443.%d", position + 1);
        SpmMonitorWrap.setViewSpmTag(spmCode, v);
        SpmMonitorWrap.behaviorClick(activity, spmCode);
        // A non-empty jump URL takes priority over the built-in list pages, whatever the group
        // type.
        if (StringUtils.isNotEmpty(item.jumpUrl)) {// URL有效时，打开URL
            AlipayUtils.executeUrl(item.jumpUrl);
        } else {
            String title = StringUtils.trim(item.defaultTitle);
            Intent intent;
            // Only "card", "voucher" and "ticket" are matched, compared exactly and null-safe.
            if (StringUtils.equals(item.groupType, "card")) {
                intent = new Intent(activity, CurrentCardListActivity.class);
            } else if (StringUtils.equals(item.groupType, "voucher")) {
                intent = new Intent(activity, CurrentPassListActivity.class);
            } else if (StringUtils.equals(item.groupType, "ticket")) {
                intent = new Intent(activity, CurrentTicketActivity.class);
            } else {
                // Any other group type, including null, leaves the click tracked but opens
                // nothing.
                return;
            }
            // The target list activity reads these keys to set its title and its group filter.
            intent.putExtra("EXTRA_KEY_TITLE", title);
            intent.putExtra("EXTRA_KEY_GROUP_TYPE", item.groupType);
            activity.startActivity(intent);
        }
    }
}
