/*
 * Handles a tap on a pass in the list. It reports a click tagged with the item's 1-based position,
 * then marks the pass as read by a local broadcast if it was unread. Finally it starts
 * CardDetailActivity with the pass id and the near-data flag. Taps that CommonUtils.isFastClick
 * flags are ignored.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.carddetail.v2.CardDetailActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

/**
 * A listener used for handling single list item click
 */
public final class PassItemClickListener implements View.OnClickListener {
    final CardSection section;
    final int position;
    final PassListInfoDTO passInfo;

    public PassItemClickListener(CardSection section, int position, PassListInfoDTO passInfo) {
        this.section = section;
        this.position = position;
        this.passInfo = passInfo;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            // 查看卡券详情
            // go to passDetail
            Context context = section.getContext();
            String spm = SpmTracker2.formatSpmCode("a144.b1358.c4922.%d", position + 1);
            SpmMonitorWrap.setViewSpmTag(spm, view);
            SpmMonitorWrap.behaviorClick(context, spm);
            Intent intent = new Intent(section.getContext(), CardDetailActivity.class);
            // isNearData may be null; null is sent as false, so the extra is always a plain
            // boolean.
            intent.putExtra(CardDetailActivity.NEAR_DATA_KEY, passInfo.isNearData == null ? false : passInfo.isNearData);
            intent.putExtra("p", passInfo.passId);
            // The read broadcast carries the pass id and goes out before the detail activity is
            // started.
            if (!passInfo.isRead) {
                PassUtils.sendLocalBroadcast(section.getContext(), "com.eg.android.AlipayGphone.alipass.action.READ", passInfo.passId);
            }
            AlipayUtils.startActivity(intent);
        }
    }
}
