/*
 * Handles a tap on one card row. Unless CommonUtils.isFastClick reports true, it records a click
 * event with the pass id, set and row position, then opens KbCardDetailActivity for the pass. On
 * the first tap of an unread card it also marks the DTO read, asks the activity to refresh, and
 * broadcasts a READ action carrying the pass id.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

/**
 * 卡片点击事件监听器
 */
final class CardClickListener implements View.OnClickListener {
    final PassListInfoDTO dto;
    final BaseCardListActivity activity;
    final int position;

    CardClickListener(BaseCardListActivity activity, PassListInfoDTO dto, int position) {
        this.activity = activity;
        this.dto = dto;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        //1.判断是否快速狂点
        if (CommonUtils.isFastClick()) {
            return;
        }
        //2.SPM
        SpmTracker2.trackSpmClickWithParams(activity.getItemOnClickSpmId(), activity, dto.passId, dto.belongSet, position);
        //3.统一打开kabao-cardDetail
        Intent intent = new Intent(activity, KbCardDetailActivity.class);
        // Only the pass id goes into the intent, under the key "p".
        intent.putExtra("p", dto.passId);
        AlipayUtils.startActivity(intent);
        //4.刷新列表和发送广播
        if (!dto.isRead) {
            // The flag is set on the DTO instance this listener holds, so a later tap skips the
            // refresh and the broadcast.
            dto.isRead = true;
            activity.notifyDataChanged();
            //发送广播更新READ状态
            PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.READ", dto.passId);
        }
    }
}
