/*
 * Opens the detail screen for one pass when its card in the list is tapped. The tap passes the
 * fast-click check and is logged under a click id built from the position. Then an intent carrying
 * the pass id is built. An unread pass is marked read, its card's hint is updated and a local read
 * broadcast is sent, all before the activity starts.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Intent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

public final class PassCardClickListener implements View.OnClickListener {
    final CardSection	section;
    final int			position;
    final PassListInfoDTO passInfo;
    final CardItem cardItem;
    public PassCardClickListener(CardSection section, int position, PassListInfoDTO passInfo, CardItem cardItem) {
        this.section = section;
        this.position = position;
        this.passInfo = passInfo;
        this.cardItem = cardItem;
        // Never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        if (CommonUtils.isFastClick()) {
            return;
        }

        // Tracking ids count from one: position 0 fills %d with 1, giving a144.b1358.c2627.1.
        SpmMonitorWrap.behaviorClick(section.getContext(), SpmTracker2.formatSpmId("a144.b1358.c2627.%d", position + 1), new String[0]);
        Intent intent = new Intent(section.getContext(), KbCardDetailActivity.class);
        intent.putExtra("p", passInfo.passId);
        // The shared pass object is marked read here, so a later tap on the same pass skips the
        // hint update and the broadcast.
        if (!passInfo.isRead) {
            passInfo.isRead = true;
            cardItem.setNewCardHintVisible(true);
            PassUtils.sendLocalBroadcast(section.getContext(), "com.eg.android.AlipayGphone.alipass.action.READ", passInfo.passId);
        }
        AlipayUtils.startActivity(intent);
    }
}
