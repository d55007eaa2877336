/*
 * Makes a clickable span that holds a URL; a tap passes that URL to AlipayUtils.executeUrl.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

class ProtocolUrlSpan
        extends ClickableSpan
{
    private String url;

    public ProtocolUrlSpan(String url)
    {
        this.url = url;
    }

    public void onClick(View widget)
    {
        AlipayUtils.executeUrl(this.url);
    }
}
