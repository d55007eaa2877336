/*
 * Handles taps on auxiliary rows whose url is "tel". The number to dial is taken from item.more,
 * not item.url, and passed to DialerLauncher. The tap is then logged with the row title under a
 * tag whose prefix depends on isFundCard and whose suffix is the row's 1-based position.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryItem;
import com.alipay.mobile.alipassapp.ui.common.DialerLauncher;

import java.util.HashMap;

final class PhoneItemClickListener implements View.OnClickListener {
    private final CardDetailDelegate host;
    private final AuxiliaryItem item;
    private final int position;
    private final View view;

    PhoneItemClickListener(CardDetailDelegate host, AuxiliaryItem item, int position, View view) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Taps that CommonUtils.isFastClick reports are ignored, so neither dialing nor logging
        // happens.
        if (CommonUtils.isFastClick()) {
            return;
        }
        DialerLauncher.dial(host.getContext(), item.more);
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("title", item.left);
        if(host.isFundCard){
            SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b17.c26."+position, params, new String[0]);
        }else{
            SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b16.c23."+position, params, new String[0]);
        }
    }
}
