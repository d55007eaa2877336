/*
 * Holds a web page address plus optional UI settings for a share message. It checks the address
 * and moves it through a Bundle. serialize writes only the address, while unserialize also reads a
 * UI entry stored as JSON.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.personalbase.share.ui.Ui;

public class APWebPageObject implements APMediaMessage.IMediaObject
{
    public APWebPageObject()
    {
    }

    public APWebPageObject(String s)
    {
        webpageUrl = s;
    }

    public boolean checkArgs()
    {
        // Uses the same bounds as the text object: an address of 1 to 10240 characters passes.
        if (webpageUrl == null || webpageUrl.length() == 0 || webpageUrl.length() > 10240)
            return false;
        else
            return true;
    }

    public void serialize(Bundle bundle)
    {
        bundle.putString(ShareConstants.EXTRA_WEB_PAGE_OBJECT_URL, webpageUrl);
    }

    public int type()
    {
        return 1001;
    }

    public void unserialize(Bundle bundle)
    {
        webpageUrl = bundle.getString(ShareConstants.EXTRA_WEB_PAGE_OBJECT_URL);
        // The UI entry is JSON text parsed by fastjson into a Ui. serialize never writes it, so a
        // Bundle built only by serialize carries no UI entry.
        ui = JSON.parseObject(bundle.getString(ShareConstants.EXTRA_UI), Ui.class);
    }

    public String webpageUrl;
    public Ui ui;
}
