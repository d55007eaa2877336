/*
 * Handles taps on auxiliary rows whose url is "openNative". item.more is parsed as JSON into an
 * AlipassInfo.More and opened in the member detail page through openMoreDetail. The tap is then
 * logged with the row title under a tag whose prefix depends on isFundCard.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryItem;
import com.alipay.mobile.alipassapp.biz.core.JsonHelper;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;

import java.util.HashMap;

final class NativeItemClickListener implements View.OnClickListener {
    private final CardDetailDelegate host;
    private final AuxiliaryItem item;
    private final int position;
    private final View view;

    NativeItemClickListener(CardDetailDelegate host, AuxiliaryItem item, int position, View view) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Taps that CommonUtils.isFastClick reports are dropped before any navigation or logging.
        if (CommonUtils.isFastClick()) {
            return;
        }
        AlipassInfo.More more = JsonHelper.parseObject(item.more, AlipassInfo.More.class);
        host.openMoreDetail(more);
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("title", item.left);
        // The logged tag ends with the row's 1-based position, matching the tag
        // bindAuxiliaryFields set on the view.
        if(host.isFundCard){
            SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b17.c26."+position, params, new String[0]);
        }else{
            SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b16.c23."+position, params, new String[0]);
        }
    }
}
