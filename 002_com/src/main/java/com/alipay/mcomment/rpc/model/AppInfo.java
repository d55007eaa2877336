/*
 * AppInfo is a Wire message holding three optional strings: app id, name and icon, under tags 1 to
 * 3. fillTagValue sets a field by its tag, and the copy constructor takes all three from another
 * instance. equals and hashCode compare the same three fields in the same order.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

public final class AppInfo extends Message
{
    public static final String DEFAULT_APPICON = "";
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPNAME = "";
    public static final int TAG_APPICON = 3;
    public static final int TAG_APPID = 1;
    public static final int TAG_APPNAME = 2;
    public String appIcon;
    public String appId;
    public String appName;

    public AppInfo()
    {
    }

    /**
     * A null source leaves every field null, the same as the no-argument constructor.
     */
    public AppInfo(AppInfo appinfo)
    {
        super();
        if(appinfo != null)
        {
            appId = appinfo.appId;
            appName = appinfo.appName;
            appIcon = appinfo.appIcon;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof AppInfo))
            return false;
        AppInfo appinfo = (AppInfo)obj;
        return equals(appId, appinfo.appId) && equals(appName, appinfo.appName) && equals(appIcon, appinfo.appIcon);
    }

    /**
     * Tags other than 1 to 3 are ignored, and a value of the wrong type throws ClassCastException
     * at the cast.
     */
    public final AppInfo fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        case 1:
            appId = (String)obj;
            break;
        case 2:
            appName = (String)obj;
            break;
        case 3:
            appIcon = (String)obj;
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // an all-null AppInfo hashes to 0 and is recomputed on every call.
        int result = hashCode;
        if(result == 0)
        {
            result = appId != null ? appId.hashCode() : 0;
            result = result * 37 + (appName != null ? appName.hashCode() : 0);
            result = result * 37 + (appIcon != null ? appIcon.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
