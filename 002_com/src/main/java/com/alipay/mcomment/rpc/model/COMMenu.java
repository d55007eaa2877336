/*
 * COMMenu is a Wire message for one menu entry, holding name, type, url and icon strings plus a
 * raw list, sonMenus, under tag 5. fillTagValue assigns fields by tag and passes the list through
 * immutableCopyOf. The copy constructor passes it through copyOf instead. equals and hashCode take
 * the four strings first and the list last, so a change in any of the five fields changes both.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class COMMenu extends Message
{
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_NAME = "";
    /**
     * The list default is the shared empty list from Collections.emptyList, which cannot be
     * modified.
     */
    public static final List DEFAULT_SONMENUS = Collections.emptyList();
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_ICON = 4;
    public static final int TAG_NAME = 1;
    public static final int TAG_SONMENUS = 5;
    public static final int TAG_TYPE = 2;
    public static final int TAG_URL = 3;
    public String icon;
    public String name;
    public List sonMenus;
    public String type;
    public String url;

    public COMMenu()
    {
    }

    public COMMenu(COMMenu commenu)
    {
        super();
        if(commenu != null)
        {
            name = commenu.name;
            type = commenu.type;
            url = commenu.url;
            icon = commenu.icon;
            // The strings are assigned as they are, and only the list goes through copyOf.
            sonMenus = copyOf(commenu.sonMenus);
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof COMMenu))
            return false;
        COMMenu commenu = (COMMenu)obj;
        return equals(name, commenu.name) && equals(type, commenu.type) && equals(url, commenu.url) && equals(icon, commenu.icon) && equals(sonMenus, commenu.sonMenus);
    }

    public final COMMenu fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        case 1:
            name = (String)obj;
            break;
        case 2:
            type = (String)obj;
            break;
        case 3:
            url = (String)obj;
            break;
        case 4:
            icon = (String)obj;
            break;
        case 5:
            // The cast is unchecked, so a List of any element type is accepted, and a value that
            // is not a List throws ClassCastException.
            sonMenus = immutableCopyOf((List)obj);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Worked case with all five fields null: the four string steps give 0, then 0 * 37 + 1 =
        // 1. The result is 1 and gets cached, unlike an all-null AppInfo, which stays at 0.
        int result = hashCode;
        if(result == 0)
        {
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            // a missing list hashes as 1, an empty string field as 0
            result = result * 37 + (sonMenus != null ? sonMenus.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
