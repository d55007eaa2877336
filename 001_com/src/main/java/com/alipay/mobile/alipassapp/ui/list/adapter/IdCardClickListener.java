/*
 * Opens the tertiaryText of the tapped PassTextInfo as a url and logs the click under the id-card
 * row's tracking tag. IdCardDelegate attaches it only when that text is non-empty.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.ui.list.model.PassTextInfo;

final class IdCardClickListener implements View.OnClickListener {

    final PassTextInfo item;
    final IdCardHolder holder;

    IdCardClickListener(IdCardHolder holder, PassTextInfo item) {

        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AlipayUtils.executeUrl(item.tertiaryText);
        SpmMonitorWrap.behaviorClick(holder.owner.activity, "a5.b12.c581.d894", new String[]{});
    }
}
