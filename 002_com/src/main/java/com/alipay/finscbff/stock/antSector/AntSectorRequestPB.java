/*
 * Holds a request message with one Integer, limit, under tag 1. An unset limit is null rather than
 * DEFAULT_LIMIT.
 */
package com.alipay.finscbff.stock.antSector;

import com.squareup.wire.Message;

public final class AntSectorRequestPB extends Message {

    public static final Integer DEFAULT_LIMIT = Integer.valueOf(0);
    public static final int TAG_LIMIT = 1;
    public Integer limit;

    public AntSectorRequestPB(AntSectorRequestPB pb)
    {
        super();
        if (pb != null)
        {
            limit = pb.limit;
        }
    }

    public AntSectorRequestPB()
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
        if (!(obj instanceof AntSectorRequestPB))
        {
            flag = false;
        } else
        {
            obj = (AntSectorRequestPB)obj;
            flag = equals(limit, ((AntSectorRequestPB) (obj)).limit);
        }
        return flag;
    }

    /**
     * Tag 1 casts obj to Integer and stores it, and other tags are ignored. The method returns
     * this.
     */
    public final AntSectorRequestPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            break;

        case 1:
            limit = (Integer)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The hash is the limit's own hash, so limit 20 gives 20. A null limit and a limit of 0
        // both give 0, which leaves the cache empty, so the value is recomputed on each call.
        int i = hashCode;
        if (i == 0)
        {
            if (limit != null)
            {
                i = limit.hashCode();
            } else
            {
                i = 0;
            }
            hashCode = i;
        }
        return i;
    }

}
