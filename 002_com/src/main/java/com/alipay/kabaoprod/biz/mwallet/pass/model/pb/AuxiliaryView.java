/*
 * Describes an auxiliary section as a Wire protobuf message. It has a list of items (tag 1), a
 * layout string (tag 2) and a list of grid items (tag 3). List fields pass through the inherited
 * copyOf or immutableCopyOf helpers, while the layout string is assigned directly. equals and
 * hashCode handle the three fields in tag order and cache the hash.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AuxiliaryView extends Message
{
    public static final List DEFAULT_AUXILIARYGRIDITEMLIST;
    public static final List DEFAULT_AUXILIARYITEMLIST = Collections.emptyList();
    public static final String DEFAULT_AUXILIARYLAYOUT = "list";
    public static final int TAG_AUXILIARYGRIDITEMLIST = 3;
    public static final int TAG_AUXILIARYITEMLIST = 1;
    public static final int TAG_AUXILIARYLAYOUT = 2;
    public List auxiliaryGridItemList;
    public List auxiliaryItemList;
    public String auxiliaryLayout;

    /**
     * Runs at class initialization, so this constant holds its value before any instance or other
     * static access sees it.
     */
    static
    {
        DEFAULT_AUXILIARYGRIDITEMLIST = Collections.emptyList();
    }

    public AuxiliaryView()
    {
    }

    public AuxiliaryView(AuxiliaryView auxiliaryview)
    {
        super();
        // A null source leaves both lists and the layout null. The layout is not replaced by
        // DEFAULT_AUXILIARYLAYOUT here.
        if(auxiliaryview != null)
        {
            auxiliaryItemList = copyOf(auxiliaryview.auxiliaryItemList);
            auxiliaryLayout = auxiliaryview.auxiliaryLayout;
            auxiliaryGridItemList = copyOf(auxiliaryview.auxiliaryGridItemList);
        }
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof AuxiliaryView))
            return false;
        AuxiliaryView auxiliaryview = (AuxiliaryView)obj;
        return equals(auxiliaryItemList, auxiliaryview.auxiliaryItemList) && equals(auxiliaryLayout, auxiliaryview.auxiliaryLayout) && equals(auxiliaryGridItemList, auxiliaryview.auxiliaryGridItemList);
    }

    public final AuxiliaryView fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        default:
            return this;

        case 1: // '\001'
            // Tags 1 and 3 expect a List or null, and tag 2 expects a String or null. A wrong type
            // throws ClassCastException.
            auxiliaryItemList = immutableCopyOf((List)value);
            break;

        case 2: // '\002'
            auxiliaryLayout = (String)value;
            break;

        case 3: // '\003'
            auxiliaryGridItemList = immutableCopyOf((List)value);
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int itemListHash;
            int layoutHash;
            int gridItemListHash = 1;
            if(auxiliaryItemList != null)
                itemListHash = auxiliaryItemList.hashCode();
            else
                itemListHash = 1;
            if(auxiliaryLayout != null)
                layoutHash = auxiliaryLayout.hashCode();
            else
                layoutHash = 0;
            if(auxiliaryGridItemList != null)
                gridItemListHash = auxiliaryGridItemList.hashCode();
            // Null lists count as 1 and a null layout as 0. With all three null: (1 * 37 + 0) * 37
            // + 1 = 1370.
            result = (itemListHash * 37 + layoutHash) * 37 + gridItemListHash;
            hashCode = result;
        }
        return result;
    }

}
