/*
 * Holds a three-field Wire protobuf request of strings: scene code, biz type and biz no under tags
 * 1 to 3. It is filled by the copy constructor or by chained fillTagValue calls and compared field
 * by field in equals. hashCode combines the fields in tag order with multiplier 37 and caches the
 * result in the inherited hashCode field.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetFeedDetailPBReq extends Message
{
    public static final String DEFAULT_BIZNO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_SCENECODE = "";
    /**
     * The constants are sorted by name. Tag order is sceneCode, bizType, bizNo, and the switch and
     * the hash follow that order.
     */
    public static final int TAG_BIZNO = 3;
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_SCENECODE = 1;
    public String sceneCode;
    public String bizType;
    public String bizNo;

    public GetFeedDetailPBReq()
    {
    }

    public GetFeedDetailPBReq(GetFeedDetailPBReq builder)
    {
        super();

        // A null source leaves all three fields null.
        if (builder == null)
        {
            return;
        }

        sceneCode = builder.sceneCode;
        bizType = builder.bizType;
        bizNo = builder.bizNo;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual = true;

        if (other == this)
        {
            return isEqual;
        }

        if (!(other instanceof GetFeedDetailPBReq))
        {
            isEqual = false;
        }
        else
        {
            GetFeedDetailPBReq that = (GetFeedDetailPBReq) other;

            if ((!equals(sceneCode, that.sceneCode)) || (!equals(bizType, that.bizType)) || (!equals(bizNo, that.bizNo)))
            {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public final GetFeedDetailPBReq fillTagValue(int tag, Object value)
    {
        // Tags other than 1 to 3 are ignored. A non-String value throws ClassCastException at the
        // cast.
        switch (tag)
        {
            case 1:
                sceneCode = ((String) value);

                break;
            case 2:
                bizType = ((String) value);

                break;
            case 3:
                bizNo = ((String) value);

                break;
        }

        return this;
    }

    @Override
    public final int hashCode()
    {
        Object unusedRef = null;
        int i = hashCode;

        if (i == 0)
        {
            i = 0;

            int j;

            if (sceneCode != null)
            {
                j = sceneCode.hashCode();
            }
            else
            {
                j = 0;
            }

            // With sceneCode null, bizType "a" (hash 97) and bizNo null, the hash is (0*37 +
            // 97)*37 + 0 = 3589.
            i = j * 37;

            if (bizType != null)
            {
                j = bizType.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (bizNo != null)
            {
                j = bizNo.hashCode();
            }
            else
            {
                j = 0;
            }

            i += j;
            hashCode = i;
        }

        return i;
    }

}
