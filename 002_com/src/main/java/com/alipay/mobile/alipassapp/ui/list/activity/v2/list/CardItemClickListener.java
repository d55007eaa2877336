/*
 * Opens the detail screen for a tapped pass and marks the pass as read. Each tap is tracked
 * together with the list position. The first open of an unread pass also refreshes the list and
 * broadcasts a read action that carries the pass id.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.carddetail.v2.CardDetailActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

/**
 * 卡券详情点击事件<br>
 *
 */
final class CardItemClickListener implements OnClickListener {
    final BaseCardListActivity activity;
    final PassListInfoDTO dto;
    /**
     * Item position in the list, passed to the click tracker.
     */
    final int position;

    CardItemClickListener(BaseCardListActivity activity, PassListInfoDTO dto, int position) {
        this.activity = activity;
        this.dto = dto;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Taps that CommonUtils.isFastClick flags are dropped, so rapid repeated taps are ignored.
        if (!CommonUtils.isFastClick()) {
            SpmTracker2.trackPassClick(v, activity.getItemOnClickSpmId(), activity, dto.passId, dto.belongSet, position);
            Intent intent = new Intent(activity, CardDetailActivity.class);
            intent.putExtra("p", dto.passId);
            // A null isNearData is sent as false.
            intent.putExtra(CardDetailActivity.NEAR_DATA_KEY, dto.isNearData == null ? false : dto.isNearData);
            AlipayUtils.startActivity(intent);
            // Because of the isRead guard, the refresh and the broadcast run only the first time
            // an unread pass is opened.
            if (!dto.isRead) {
                dto.isRead = true;
                activity.notifyDataChanged();
                PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.READ", dto.passId);
            }
        }
    }
}
