/*
 * Carries the outcome of a space query as a Wire protobuf message with seven public fields
 * numbered by tags 1 to 7: a success flag, a result code and description, three Long identifiers
 * and a list. fillTagValue sets one field by tag and returns this, and the copy constructor reads
 * all seven fields from another instance. equals and hashCode cover the same seven fields in tag
 * order, and the hash is cached in the inherited hashCode field, so fields should be set before
 * the first hashCode call.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SpaceQueryPbResultPB extends Message
{

    public static final Boolean DEFAULT_SUCCESS;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Long DEFAULT_ID;
    public static final Long DEFAULT_USEROPLOGID;
    public static final Long DEFAULT_GLOBALOPLOGID;
    public static final List DEFAULT_SPACEINFOLIST;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_ID = 4;
    public static final int TAG_USEROPLOGID = 5;
    public static final int TAG_GLOBALOPLOGID = 6;
    public static final int TAG_SPACEINFOLIST = 7;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public Long id;
    public Long userOpLogId;
    public Long globalOpLogId;
    public List spaceInfoList;

    /**
     * Leaves all fields null; the DEFAULT_ constants are not applied.
     */
    public SpaceQueryPbResultPB()
    {
    }

    /**
     * A null argument gives an all-null message, the same as the no-argument constructor.
     */
    public SpaceQueryPbResultPB(SpaceQueryPbResultPB other)
    {
        super();
        if (other != null)
        {
            success = other.success;
            resultCode = other.resultCode;
            resultDesc = other.resultDesc;
            id = other.id;
            userOpLogId = other.userOpLogId;
            globalOpLogId = other.globalOpLogId;
            // Only the list goes through the inherited copyOf helper. The other six fields hold
            // immutable Boolean, String or Long values and are assigned directly.
            spaceInfoList = copyOf(other.spaceInfoList);
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Null and any other type fail instanceof and compare unequal.
        if (obj instanceof SpaceQueryPbResultPB)
        {
            SpaceQueryPbResultPB other = (SpaceQueryPbResultPB)obj;
            return equals(success, other.success) && equals(resultCode, other.resultCode) && equals(resultDesc, other.resultDesc) && equals(id, other.id) && equals(userOpLogId, other.userOpLogId) && equals(globalOpLogId, other.globalOpLogId) && equals(spaceInfoList, other.spaceInfoList);
        } else
        {
            return false;
        }
    }

    /**
     * Unknown tags are ignored and leave the message unchanged. A value of the wrong boxed type
     * throws ClassCastException at the cast.
     */
    public final SpaceQueryPbResultPB fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
            case 1:
                success = (Boolean)value;
                break;

            case 2:
                resultCode = (String)value;
                break;

            case 3:
                resultDesc = (String)value;
                break;

            case 4:
                id = (Long)value;
                break;

            case 5:
                userOpLogId = (Long)value;
                break;

            case 6:
                globalOpLogId = (Long)value;
                break;

            case 7:
                // The list value is passed through immutableCopyOf before it is stored.
                spaceInfoList = immutableCopyOf((List)value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // A stored 0 counts as not yet computed, so a hash that really comes out as 0 is
        // recomputed on each call.
        int cached = hashCode;
        if (cached == 0)
        {
            int successHash = success == null ? 0 : success.hashCode();
            int resultCodeHash = resultCode == null ? 0 : resultCode.hashCode();
            int resultDescHash;
            if (resultDesc != null)
            {
                resultDescHash = resultDesc.hashCode();
            } else
            {
                resultDescHash = 0;
            }
            // With only id = 5L set, everything up to here is 0. afterId is then 5 * 37 = 185,
            // afterUserOpLogId is 6845, afterGlobalOpLogId is 253,265, and adding 1 for the null
            // list gives 253,266.
            int afterResultDesc = (resultDescHash + ((successHash * 37 + resultCodeHash) * 37)) * 37;
            int idHash;
            if (id != null)
            {
                idHash = id.hashCode();
            } else
            {
                idHash = 0;
            }
            int afterId = (idHash + afterResultDesc) * 37;
            int userOpLogIdHash;
            if (userOpLogId != null)
            {
                userOpLogIdHash = userOpLogId.hashCode();
            } else
            {
                userOpLogIdHash = 0;
            }
            int afterUserOpLogId = (userOpLogIdHash + afterId) * 37;
            int globalOpLogIdHash;
            if (globalOpLogId != null)
            {
                globalOpLogIdHash = globalOpLogId.hashCode();
            } else
            {
                globalOpLogIdHash = 0;
            }
            int afterGlobalOpLogId = (globalOpLogIdHash + afterUserOpLogId) * 37;
            int total = afterGlobalOpLogId;
            // a null list hashes as 1
            int spaceInfoListHash = 1;
            // An empty list also hashes to 1 under the List contract, so null and empty lists give
            // the same hash. The list is added after the last multiply, unscaled.
            if (spaceInfoList != null)
            {
                spaceInfoListHash = spaceInfoList.hashCode();
            }
            total += spaceInfoListHash;
            hashCode = total;
        }
        return hashCode;
    }

    /**
     * Runs once at class initialization and sets the non-string defaults: false, zeros and the
     * immutable empty list.
     */
    static 
    {
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_ID = Long.valueOf(0L);
        DEFAULT_USEROPLOGID = Long.valueOf(0L);
        DEFAULT_GLOBALOPLOGID = Long.valueOf(0L);
        DEFAULT_SPACEINFOLIST = Collections.emptyList();
    }
}
