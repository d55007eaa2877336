/*
 * Describes one sector entry: a sub-sector id and name, a leader stock item and an action URL
 * under tags 1 to 4. The copy constructor shares the leader item by reference. equals compares all
 * four fields, and hashCode folds them in the same order, caching the result in the inherited
 * field.
 */
package com.alipay.finscbff.stock.antSector;

import com.squareup.wire.Message;

public final class AntSectorItemPB extends Message {

    public static final String DEFAULT_SUBSECTORID = "";
    public static final String DEFAULT_SUBSECTORNAME = "";

    public static final String DEFAULT_ACTIONURL = "";
    public static final int TAG_SUBSECTORID = 1;
    public static final int TAG_SUBSECTORNAME = 2;
    public static final int TAG_LEADER = 3;
    public static final int TAG_ACTIONURL = 4;
    public String subSectorId;
    public String subSectorName;
    public ConstituentStockItemPB leader;
    public String actionUrl;

    /**
     * With a null source every field stays null, the same state the no-arg constructor gives.
     */
    public AntSectorItemPB(AntSectorItemPB pb)
    {
        super();
        if (pb != null)
        {
            subSectorId = pb.subSectorId;
            subSectorName = pb.subSectorName;
            leader = pb.leader;
            actionUrl = pb.actionUrl;
        }
    }

    public AntSectorItemPB()
    {
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        if (!(obj instanceof AntSectorItemPB))
        {
            flag = false;
        } else
        {
            obj = (AntSectorItemPB)obj;
            flag = equals(subSectorId, ((AntSectorItemPB) (obj)).subSectorId) && equals(subSectorName, ((AntSectorItemPB) (obj)).subSectorName) && equals(leader, ((AntSectorItemPB) (obj)).leader) && equals(actionUrl, ((AntSectorItemPB) (obj)).actionUrl);
        }
        return flag;
    }

    /**
     * Tag 3 expects a ConstituentStockItemPB and the other tags expect Strings. A wrong type
     * throws ClassCastException, and unknown tags change nothing.
     */
    public final AntSectorItemPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            break;

        case 1:
            subSectorId = (String)obj;
            break;

        case 2:
            subSectorName = (String)obj;
            break;

        case 3:
            leader = (ConstituentStockItemPB)obj;
            break;

        case 4:
            actionUrl = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Computes h = ((id*37 + name)*37 + leader)*37 + url, with null parts counted as 0; the
        // leader part comes from the item's own hashCode. If h is 0 it is not cached, so an entry
        // with all fields null recomputes its hash on every call.
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            if (subSectorId != null)
            {
                j = subSectorId.hashCode();
            } else
            {
                j = 0;
            }
            int k = j * 37;
            if (subSectorName != null)
            {
                j = subSectorName.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (leader != null)
            {
                j = leader.hashCode();
            } else
            {
                j = 0;
            }
            j = (k + j) * 37;
            if (actionUrl != null)
            {
                i = actionUrl.hashCode();
            } else
            {

                i = 0;
            }
            i = j + i;
            hashCode = i;
        }
        return i;
    }

}
