/*
 * Holds the result message for a sector query: a success flag, result code, description, view
 * string, header and a list of sector items under tags 1 to 6. The list is the only field routed
 * through base class helpers. It uses copyOf in the copy constructor and immutableCopyOf in
 * fillTagValue, while every other field is assigned directly. equals and hashCode both cover all
 * six fields.
 */
package com.alipay.finscbff.stock.antSector;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AntSectorResultPB extends Message {

    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_HEADER = "";
    /**
     * Set in the static block at the end to an empty immutable list; the antSectorItemList field
     * itself starts null.
     */
    public static final List DEFAULT_ANTSECTORITEMLIST;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_HEADER = 5;
    public static final int TAG_ANTSECTORITEMLIST = 6;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String header;
    public List antSectorItemList;

    public AntSectorResultPB(AntSectorResultPB pb)
    {
        super();
        if (pb != null)
        {
            success = pb.success;
            resultCode = pb.resultCode;
            resultDesc = pb.resultDesc;
            resultView = pb.resultView;
            header = pb.header;
            // The list goes through the base class copyOf helper rather than plain assignment,
            // unlike the five scalar fields.
            antSectorItemList = copyOf(pb.antSectorItemList);
        }
    }

    public AntSectorResultPB()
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
        if (!(obj instanceof AntSectorResultPB))
        {
            flag = false;
        } else
        {
            obj = (AntSectorResultPB)obj;
            flag = equals(success, ((AntSectorResultPB) (obj)).success) && equals(resultCode, ((AntSectorResultPB) (obj)).resultCode) && equals(resultDesc, ((AntSectorResultPB) (obj)).resultDesc) && equals(resultView, ((AntSectorResultPB) (obj)).resultView) && equals(header, ((AntSectorResultPB) (obj)).header) && equals(antSectorItemList, ((AntSectorResultPB) (obj)).antSectorItemList);
        }
        return flag;
    }

    public final AntSectorResultPB fillTagValue(int i, Object obj)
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
            resultView = (String)obj;
            break;

        case 5:
            header = (String)obj;
            break;

        case 6:
            // Tag 6 casts obj to List and stores it through immutableCopyOf, so a non-List value
            // throws ClassCastException.
            antSectorItemList = immutableCopyOf((List)obj);
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Folds the fields as ((((s*37+rc)*37+rd)*37+rv)*37+header)*37 + list. A null scalar
        // counts as 0 but a null list counts as 1. An all-null result therefore hashes to 1 rather
        // than 0, and that value is cached.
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
            k = (k + j) * 37;
            if (resultView != null)
            {
                j = resultView.hashCode();
            } else
            {
                j = 0;
            }
            j = (k + j) * 37;
            if (header != null)
            {
                k = header.hashCode();
            } else
            {
                k = 0;
            }
            if (antSectorItemList != null)
            {
                i = antSectorItemList.hashCode();
            } else
            {
                i = 1;
            }
            i = (j + k) * 37 + i;
            hashCode = i;
        }
        return i;
    }

    /**
     * Runs once at class load to fill the default list constant.
     */
    static 
    {
        DEFAULT_ANTSECTORITEMLIST = Collections.emptyList();
    }
}
