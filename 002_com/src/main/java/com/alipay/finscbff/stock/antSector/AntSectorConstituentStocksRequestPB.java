/*
 * Holds a one-field request message, code under tag 1, on the Wire Message base class. It can be
 * copied, filled tag by tag, compared and hashed by value.
 */
package com.alipay.finscbff.stock.antSector;

import com.squareup.wire.Message;

public final class AntSectorConstituentStocksRequestPB
    extends Message
{

    public String code;
    public static final String DEFAULT_CODE = "";
    public static final int TAG_CODE = 1;

    /**
     * Copies code by reference. A null source leaves code null, which is the same state the no-arg
     * constructor gives.
     */
    public AntSectorConstituentStocksRequestPB(AntSectorConstituentStocksRequestPB pb)
    {
        super();
        if (pb != null)
        {
            code = pb.code;
        }
    }

    public AntSectorConstituentStocksRequestPB()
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
        if (!(obj instanceof AntSectorConstituentStocksRequestPB))
        {
            flag = false;
        } else
        {
            obj = (AntSectorConstituentStocksRequestPB)obj;
            flag = equals(code, ((AntSectorConstituentStocksRequestPB) (obj)).code);
        }
        return flag;
    }

    /**
     * Tag 1 casts obj to String and stores it, so a non-String value throws ClassCastException.
     * Any other tag is ignored, and the method returns this so calls can chain.
     */
    public final AntSectorConstituentStocksRequestPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            break;

        case 1:
            code = (String)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // null code yields 0, so that hash is recomputed on every call.
        int i = hashCode;
        if (i == 0)
        {
            if (code != null)
            {
                i = code.hashCode();
            } else
            {
                i = 0;
            }
            hashCode = i;
        }
        return i;
    }

}
