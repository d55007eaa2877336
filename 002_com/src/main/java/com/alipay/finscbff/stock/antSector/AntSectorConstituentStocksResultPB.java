/*
 * Holds a result message with a success flag, result code, description and a nested stock wrapper
 * message under tags 1 to 4. Fields stay null until they are set through fillTagValue or the copy
 * constructor. The copy constructor copies all four fields by reference, so copies share the same
 * wrapper object. equals and hashCode both cover all four fields, so equal messages get equal
 * hashes.
 */
package com.alipay.finscbff.stock.antSector;

import com.squareup.wire.Message;

public final class AntSectorConstituentStocksResultPB extends Message {

    /**
     * Defaults for unset fields; the instance fields themselves start as null, not as these
     * values.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_CONSTITUENTSTOCKWRAPPER = 4;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public ConstituentStockWrapperPB constituentStockWrapper;

    public AntSectorConstituentStocksResultPB(AntSectorConstituentStocksResultPB pb)
    {
        super();
        if (pb != null)
        {
            success = pb.success;
            resultCode = pb.resultCode;
            resultDesc = pb.resultDesc;
            constituentStockWrapper = pb.constituentStockWrapper;
        }
    }

    public AntSectorConstituentStocksResultPB()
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
        if (!(obj instanceof AntSectorConstituentStocksResultPB))
        {
            flag = false;
        } else
        {
            obj = (AntSectorConstituentStocksResultPB)obj;
            // Fields are compared in declaration order, stopping at the first mismatch. An object
            // of another class, or null, fails the instanceof test above and is unequal.
            flag = equals(success, ((AntSectorConstituentStocksResultPB) (obj)).success) && equals(resultCode, ((AntSectorConstituentStocksResultPB) (obj)).resultCode) && equals(resultDesc, ((AntSectorConstituentStocksResultPB) (obj)).resultDesc) && equals(constituentStockWrapper, ((AntSectorConstituentStocksResultPB) (obj)).constituentStockWrapper);
        }
        return flag;
    }

    /**
     * Each case casts obj to its field's type, so a mismatched value throws ClassCastException.
     * Unknown tags are skipped and the object is returned unchanged.
     */
    public final AntSectorConstituentStocksResultPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            break;

        case 1:
            success = (Boolean)obj;
            break;

        case 2:
            resultCode = (String)obj;
            break;

        case 3:
            resultDesc = (String)obj;
            break;

        case 4:
            constituentStockWrapper = (ConstituentStockWrapperPB)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Computes ((success*37 + resultCode)*37 + resultDesc)*37 + wrapper, with null parts
        // counted as 0, and caches it. For example, success TRUE alone gives 1231*37*37*37 =
        // 62353843. A result of 0 is not cached and is recomputed on each call.
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            if (success != null)
            {
                j = success.hashCode();
            } else
            {
                j = 0;
            }
            int k = j * 37;
            if (resultCode != null)
            {
                j = resultCode.hashCode();
            } else
            {
                j = 0;
            }
            k = (k + j) * 37;
            if (resultDesc != null)
            {
                j = resultDesc.hashCode();
            } else
            {
                j = 0;
            }
            j = (k + j) * 37;
            if (constituentStockWrapper != null)
            {
                i = constituentStockWrapper.hashCode();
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
