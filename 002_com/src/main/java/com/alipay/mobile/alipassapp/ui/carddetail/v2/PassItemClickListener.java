/*
 * Handles a tap on one available-pass row. It executes the pass's button URL and tracks the click
 * with an SPM code numbered by the row's position.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AvailablePassInfo;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class PassItemClickListener implements View.OnClickListener {

    final PassItemViewHolder holder;
    final AvailablePassInfo info;
    final int position;

    PassItemClickListener(PassItemViewHolder holder, AvailablePassInfo info, int position) {
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            AlipayUtils.executeUrl(info.btnUrl);

            // SPM 埋点
            int index = position;
            // The code's %d slot gets position + 1, so the first row (position 0) is reported as
            // 1. trackCardClick still receives the zero-based position.
            String spmCode = SpmTracker2.formatSpmCode("a144.b1960.c4087.d6159.%d", index + 1);
            SpmTracker2.trackCardClick(view, spmCode, CardDetailActivity.templateId, position, null);
        }
    }
}
