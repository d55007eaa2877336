/*
 * Wire protobuf message for one asset-management entry: an id, a title, two nested
 * FundAssetProcessItem steps (finished and to-do), a fallback description and a url. Fields are
 * public and are filled in one of three ways: directly, through the copy constructor, or one tag
 * at a time through fillTagValue, whose case numbers match the TAG_ constants. equals and hashCode
 * both cover all six fields in the same order, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class FundAssetManageInfo extends Message
{
    /**
     * Tags 1 to 6 are the keys fillTagValue switches on, so changing one here without changing the
     * matching case breaks field filling.
     */
    public static final int TAG_DEFAULTDESC = 5;
    public static final int TAG_FINISHITEM = 3;
    public static final int TAG_MANAGEID = 1;
    public static final int TAG_TITLE = 2;
    public static final int TAG_TODOITEM = 4;
    public static final int TAG_URL = 6;
    
    public FundAssetManageInfo()
    {
    }

    /**
     * Shallow copy: the nested process items are shared by reference with the source, not cloned.
     * A null source leaves every field null.
     */
    public FundAssetManageInfo(FundAssetManageInfo fundAssetManageInfo)
    {
        super();
        if(fundAssetManageInfo != null)
        {
            manageId = fundAssetManageInfo.manageId;
            title = fundAssetManageInfo.title;
            finishItem = fundAssetManageInfo.finishItem;
            todoItem = fundAssetManageInfo.todoItem;
            defaultDesc = fundAssetManageInfo.defaultDesc;
            url = fundAssetManageInfo.url;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FundAssetManageInfo))
            return false;
        FundAssetManageInfo fundAssetManageInfo = (FundAssetManageInfo)obj;
        // Compares field by field with the inherited two-argument equals helper and stops at the
        // first mismatch; it must stay in step with hashCode.
        return equals(manageId, fundAssetManageInfo.manageId) && equals(title, fundAssetManageInfo.title) && equals(finishItem, fundAssetManageInfo.finishItem) && equals(todoItem, fundAssetManageInfo.todoItem) && equals(defaultDesc, fundAssetManageInfo.defaultDesc) && equals(url, fundAssetManageInfo.url);
    }

    /**
     * Sets the field for tag i and returns this so calls can be chained. An unknown tag is
     * ignored, and a value of the wrong type throws ClassCastException.
     */
    public final FundAssetManageInfo fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 1:
            manageId = (String)obj;
            break;

        case 2:
            title = (String)obj;
            break;

        case 3:
            finishItem = (FundAssetProcessItem)obj;
            break;

        case 4:
            todoItem = (FundAssetProcessItem)obj;
            break;

        case 5:
            defaultDesc = (String)obj;
            break;

        case 6:
            url = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int hashcode = hashCode;
        // Zero means not yet computed, so a message whose real hash is zero is recomputed on every
        // call. Fields changed after the first nonzero result are not reflected.
        if(hashcode == 0)
        {
            int hashCode1;
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int i;
            if(manageId != null)
                hashCode1 = manageId.hashCode();
            else
                hashCode1 = 0;
            // Each step multiplies the running sum by 37 and adds the next field's hash, with null
            // counting as 0. For example, only manageId set with hash h gives h*37^5, and int
            // overflow wraps.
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
    public FundAssetProcessItem finishItem;
    public FundAssetProcessItem todoItem;
    public String defaultDesc;
    public String url;
    public static final String DEFAULT_MANAGEID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DEFAULTDESC = "";
    public static final String DEFAULT_URL = "";
}
