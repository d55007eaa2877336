/*
 * Wire protobuf message with the same six asset-management fields as FundAssetManageInfo, but
 * numbered with tags 6 to 11 and nesting FundAssetProcessItemPB instead of FundAssetProcessItem.
 * Values arrive through direct field writes, the copy constructor, or fillTagValue one tag at a
 * time. equals and hashCode both walk all six fields in declaration order, and hashCode keeps its
 * result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class FundAssetManageInfoPB extends Message
{
    /**
     * These tags start at 6, so a tag number from the non-PB class (1 to 6) would land on the
     * wrong field or be dropped here.
     */
    public static final int TAG_DEFAULTDESC = 10;
    public static final int TAG_FINISHITEM = 8;
    public static final int TAG_MANAGEID = 6;
    public static final int TAG_TITLE = 7;
    public static final int TAG_TODOITEM = 9;
    public static final int TAG_URL = 11;
    
    public FundAssetManageInfoPB()
    {
    }

    /**
     * Copies field references only, so both nested items end up shared between the copy and the
     * source. A null source yields an all-null message.
     */
    public FundAssetManageInfoPB(FundAssetManageInfoPB info)
    {
        super();
        if(info != null)
        {
            manageId = info.manageId;
            title = info.title;
            finishItem = info.finishItem;
            todoItem = info.todoItem;
            defaultDesc = info.defaultDesc;
            url = info.url;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FundAssetManageInfoPB))
            return false;
        FundAssetManageInfoPB info = (FundAssetManageInfoPB)obj;
        return equals(manageId, info.manageId) && equals(title, info.title) && equals(finishItem, info.finishItem) && equals(todoItem, info.todoItem) && equals(defaultDesc, info.defaultDesc) && equals(url, info.url);
    }

    /**
     * Casts obj to the type of the field for tag i; a mismatched type throws ClassCastException.
     * Tags outside 6 to 11 fall to default and change nothing. Returns this for chaining.
     */
    public final FundAssetManageInfoPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 6:
            manageId = (String)obj;
            break;

        case 7:
            title = (String)obj;
            break;

        case 8:
            finishItem = (FundAssetProcessItemPB)obj;
            break;

        case 9:
            todoItem = (FundAssetProcessItemPB)obj;
            break;

        case 10:
            defaultDesc = (String)obj;
            break;

        case 11:
            url = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int hashcode = hashCode;
        // A cached value of 0 triggers a fresh computation, so an all-null message, whose hash is
        // 0, is recomputed each time.
        if(hashcode == 0)
        {
            int hashCode1;
            int i;
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            if(manageId != null)
                hashCode1 = manageId.hashCode();
            else
                hashCode1 = 0;
            // Polynomial hash with base 37 and null counted as 0. For example, title hash t alone
            // gives t*37^4, and int overflow wraps silently.
            i = hashCode1 * 37;
            if(title != null)
                hashCode2 = title.hashCode();
            else
                hashCode2 = 0;
            hashCode3 = 37 * (i + hashCode2);
            if(finishItem != null)
                hashCode4 = finishItem.hashCode();
            else
                hashCode4 = 0;
            hashCode5 = 37 * (hashCode3 + hashCode4);
            if(todoItem != null)
                hashCode2 = todoItem.hashCode();
            else
                hashCode2 = 0;
            hashCode3 = 37 * (hashCode5 + hashCode2);
            if(defaultDesc != null)
                hashCode4 = defaultDesc.hashCode();
            else
                hashCode4 = 0;
            hashCode5 = 37 * (hashCode3 + hashCode4);
            if(url != null)
                hashcode = url.hashCode();
            else
                hashcode = 0;
            hashcode += hashCode5;
            hashCode = hashcode;
        }
        return hashcode;
    }

    public String manageId;
    public String title;
    public FundAssetProcessItemPB finishItem;
    public FundAssetProcessItemPB todoItem;
    public String defaultDesc;
    public String url;
    public static final String DEFAULT_MANAGEID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DEFAULTDESC = "";
    public static final String DEFAULT_URL = "";
}
