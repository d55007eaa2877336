/*
 * Groups constituent stocks with up, down and flat counts and a description text under tags 1 to
 * 5. The counts are Long values and the stocks are a raw List. Only the list passes through the
 * base class helpers: copyOf when copying and immutableCopyOf when filled by tag. equals and
 * hashCode both span all five fields.
 */
package com.alipay.finscbff.stock.antSector;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ConstituentStockWrapperPB extends Message {

    public static final Long DEFAULT_UPCOUNT = Long.valueOf(0L);
    public static final Long DEFAULT_DOWNCOUNT = Long.valueOf(0L);
    public static final Long DEFAULT_FLATCOUNT = Long.valueOf(0L);
    /**
     * An empty immutable list assigned in the static block. It is not placed in constituentStocks,
     * which starts null.
     */
    public static final List DEFAULT_CONSTITUENTSTOCKS;
    public static final String DEFAULT_DESCCONTENT = "";
    public static final int TAG_UPCOUNT = 1;
    public static final int TAG_DOWNCOUNT = 2;
    public static final int TAG_FLATCOUNT = 3;
    public static final int TAG_CONSTITUENTSTOCKS = 4;
    public static final int TAG_DESCCONTENT = 5;
    public Long upCount;
    public Long downCount;
    public Long flatCount;
    public List constituentStocks;
    public String descContent;

    public ConstituentStockWrapperPB(ConstituentStockWrapperPB pb)
    {
        super();
        if (pb != null)
        {
            upCount = pb.upCount;
            downCount = pb.downCount;
            flatCount = pb.flatCount;
            // The counts and descContent are shared by reference, but the list goes through
            // copyOf.
            constituentStocks = copyOf(pb.constituentStocks);
            descContent = pb.descContent;
        }
    }

    public ConstituentStockWrapperPB()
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
        if (!(obj instanceof ConstituentStockWrapperPB))
        {
            flag = false;
        } else
        {
            obj = (ConstituentStockWrapperPB)obj;
            flag = equals(upCount, ((ConstituentStockWrapperPB) (obj)).upCount) && equals(downCount, ((ConstituentStockWrapperPB) (obj)).downCount) && equals(flatCount, ((ConstituentStockWrapperPB) (obj)).flatCount) && equals(constituentStocks, ((ConstituentStockWrapperPB) (obj)).constituentStocks) && equals(descContent, ((ConstituentStockWrapperPB) (obj)).descContent);
        }
        return flag;
    }

    /**
     * Tags 1 to 3 cast to Long, tag 4 to List and tag 5 to String. A wrong type throws
     * ClassCastException, and unknown tags are ignored.
     */
    public final ConstituentStockWrapperPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            break;

        case 1:
            upCount = (Long)obj;
            break;

        case 2:
            downCount = (Long)obj;
            break;

        case 3:
            flatCount = (Long)obj;
            break;

        case 4:
            constituentStocks = immutableCopyOf((List)obj);
            break;

        case 5:
            descContent = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Computes (((up*37 + down)*37 + flat)*37 + list)*37 + desc. A null count or description
        // counts as 0, but a null list counts as 1. With all fields null, the list term 1 times 37
        // gives 37, which is nonzero and so is cached. upCount 5 alone, with the list still null,
        // gives 5*37^4 + 37 = 9370842.
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            if (upCount != null)
            {
                j = upCount.hashCode();
            } else
            {
                j = 0;
            }
            int k = j * 37;
            if (downCount != null)
            {
                j = downCount.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (flatCount != null)
            {
                j = flatCount.hashCode();
            } else
            {
                j = 0;
            }
            j = (k + j) * 37;
            if (constituentStocks != null)
            {
                k = constituentStocks.hashCode();
            } else
            {
                k = 1;
            }
            k = (j + k) * 37;
            if (descContent != null)
            {
                i = descContent.hashCode();
            } else
            {

                i = 0;
            }
            i += k;
            hashCode = i;
        }
        return i;
    }

    static 
    {
        DEFAULT_CONSTITUENTSTOCKS = Collections.emptyList();
    }
}
