/*
 * Handles a tap on an exclusive-offer row. It finds which offer the flipper is showing, opens that
 * offer's URL, sends a local read broadcast and logs a click event. The holder supplies the
 * flipper and, through its owner, the activity. The info supplies the offer list, which is the
 * same list the pager adapter was given for its pages.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.net.Uri;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExclusiveInfoDTO;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.alipassapp.ui.list.model.KbExclusiveInfo;
import com.alipay.mobile.framework.service.common.SchemeService;

final class ExclusiveClickListener
    implements android.view.View.OnClickListener
{

    final KbExclusiveInfo info;
    final ExclusiveViewHolder holder;

    ExclusiveClickListener(ExclusiveViewHolder exclusiveviewholder, KbExclusiveInfo kbexclusiveinfo)
    {
        holder = exclusiveviewholder;
        info = kbexclusiveinfo;
    }

    public final void onClick(View view)
    {
        // Rapid repeat taps are dropped entirely, and no click event is logged for them.
        if (CommonUtils.isFastClick())
        {
            return;
        }
        // The displayed child index is used as the offer index. With 3 offers and the second page
        // showing, it is 1, so offer 1 is opened.
        int leftFlag = holder.flipper.getDisplayedChild();
        // A missing list, or an index past its end, skips navigation but still logs the click.
        if (info.getExclusivePassList() != null && info.getExclusivePassList().size() > leftFlag)
        {
            ExclusiveInfoDTO exclusiveinfodto = (ExclusiveInfoDTO)info.getExclusivePassList().get(leftFlag);
            String s = exclusiveinfodto.url;
            if (s != null)
            {
                // App schemes go through the scheme service, anything else opens as a web page
                if (s.startsWith("alipays"))
                {
                    SchemeService schemeservice = ServiceLocator.getSchemeService();
                    if (schemeservice != null)
                    {
                        schemeservice.process(Uri.parse(s));
                        // The read broadcast is sent only when the scheme service is available.
                        PassUtils.sendLocalBroadcast(holder.owner.activity, "com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ", null);
                    }
                } else
                {
                    PassUtils.openH5Page(s, false);
                    PassUtils.sendLocalBroadcast(holder.owner.activity, "com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ", null);
                }
            }
        }
        SpmMonitorWrap.behaviorClick(holder.owner.activity, "a5.b12.c38.d259");
    }
}
