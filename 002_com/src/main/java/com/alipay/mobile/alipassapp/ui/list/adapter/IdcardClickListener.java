/*
 * Opens the ID card entry's URL through AlipayUtils when its row is tapped, then logs a click
 * event against the holder's activity.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.ui.list.model.KbIdcardInfo;

final class IdcardClickListener
  implements View.OnClickListener
{
  final KbIdcardInfo info;
  final IdcardViewHolder holder;

  IdcardClickListener(IdcardViewHolder idcardviewholder, KbIdcardInfo kbidcardinfo)
  {
    holder = idcardviewholder;
    info = kbidcardinfo;
  }

  public final void onClick(View view)
  {
    // IdcardDelegate attaches this listener only when the URL is non-empty.
    AlipayUtils.executeUrl(info.getUrl());
    SpmMonitorWrap.behaviorClick(holder.owner.activity, "a5.b12.c581.d894");
  }
}
