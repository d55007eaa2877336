/*
 * Wraps the plain text of a share message so it can be checked and passed through an Android
 * Bundle under one fixed key, and reports its numeric media kind through type.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

public class APTextObject implements APMediaMessage.IMediaObject
{
    public APTextObject()
    {
    }

    public APTextObject(String s)
    {
        text = s;
    }

    public boolean checkArgs()
    {
        // Rejects null, empty, or text longer than 10240 characters, so valid text has 1 to 10240
        // characters and exactly 10240 still passes.
        if (text == null || text.length() == 0 || text.length() > 10240)
            return false;
        else
            return true;
    }

    public void serialize(Bundle bundle)
    {
        bundle.putString(ShareConstants.EXTRA_TEXT_OBJECT_TEXT, text);
    }

    public int type()
    {
        return 11;
    }

    public void unserialize(Bundle bundle)
    {
        text = bundle.getString(ShareConstants.EXTRA_TEXT_OBJECT_TEXT);
    }

    public String text;
}
