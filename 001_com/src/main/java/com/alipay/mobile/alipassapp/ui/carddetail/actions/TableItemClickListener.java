/*
 * Handles taps on auxiliary rows whose url is neither "tel" nor "openNative", treating item.url as
 * the target. Urls starting with "alipays:" go through AlipayUtils.goScheme. Any other value,
 * including an empty url, is wrapped in a new AlipassInfo.More and handed to IntentLauncher under
 * the "more" extra.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryItem;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.IntentLauncher;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;

/** AuxiliaryFields的处理 */
final class TableItemClickListener implements View.OnClickListener {
    private final CardDetailDelegate host;
    private final AuxiliaryItem item;
    private final int position;
    private final View view;

    TableItemClickListener(CardDetailDelegate host, AuxiliaryItem item, int position, View view) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Taps that CommonUtils.isFastClick reports are dropped before navigation or logging.
        if (CommonUtils.isFastClick()) {
            return;
        }
        AlipassInfo.More more = new AlipassInfo.More();
        more.setUrl(item.url);
        Intent intent = new Intent();
        intent.putExtra("more", more);
        // The empty check comes first, so a null or empty url never reaches startsWith and falls
        // through to IntentLauncher.
        if(StringUtils.isNotEmpty(item.url) && item.url.startsWith("alipays:")){
            AlipayUtils.goScheme(item.url);
        }else {
            IntentLauncher.getInstance().launch(intent);
        }
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("title", item.left);
        // Logging happens after navigation, with the row title; position is 1-based, so the third
        // auxiliary item logs with suffix 3.
        if(host.isFundCard){
            SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b17.c26."+position, params, new String[0]);
        }else{
            SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b16.c23."+position, params, new String[0]);
        }
    }
}
