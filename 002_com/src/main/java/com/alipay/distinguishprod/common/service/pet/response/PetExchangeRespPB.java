/*
 * Wire message for a pet exchange response: the shared result fields under tags 6 to 11, and the
 * exchange counts and pet type under tags 31 to 34. Instances are filled one tag at a time through
 * fillTagValue, or copied with the copy constructor. equals compares all ten fields, and hashCode
 * folds the same ten in the same order, caching the result in the inherited hashCode field. It
 * uses the same field names as PetExchangeResp, but with boxed, nullable values and a
 * MapStringString for extraInfo.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import com.alipay.distinguishprod.common.service.pet.request.MapStringString;
import com.squareup.wire.Message;

public final class PetExchangeRespPB extends Message {

	/**
	 * Defaults: empty strings here, plus false for success and zero for the Integer and Long
	 * counts, which are assigned in the static block.
	 */
	public static final String DEFAULT_PETTYPE = "";
	public static final Long DEFAULT_PIECESNUMADDED;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE;
	public static final Boolean DEFAULT_SUCCESS;
	public static final Integer DEFAULT_SUCCESSNUM;
	public static final Long DEFAULT_TOTALPIECESNUM;
    /**
     * Tag numbers, each matched by a case in fillTagValue; the shared result fields sit at 6 to 11
     * and the exchange fields at 31 to 34.
     */
    public static final int TAG_EXTRAINFO = 11;
    public static final int TAG_PETTYPE = 34;
    public static final int TAG_PIECESNUMADDED = 32;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_SUCCESS = 6;
    public static final int TAG_SUCCESSNUM = 31;
    public static final int TAG_TOTALPIECESNUM = 33;

	public MapStringString extraInfo;
    public String petType;
    public Long piecesNumAdded;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;
    public Integer successNum;
    public Long totalPiecesNum;
    
    public PetExchangeRespPB()
    {
    }

    /**
     * Copies every field reference from message, so extraInfo is shared with the source, not
     * duplicated; a null message leaves all fields null.
     */
    public PetExchangeRespPB(PetExchangeRespPB message)
    {
        super();
        if (message == null)
        {
            return;
        } else
        {
            success = message.success;
            resultCode = message.resultCode;
            resultDesc = message.resultDesc;
            resultView = message.resultView;
            showType = message.showType;
            extraInfo = message.extraInfo;
            successNum = message.successNum;
            piecesNumAdded = message.piecesNumAdded;
            totalPiecesNum = message.totalPiecesNum;
            petType = message.petType;
            return;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        // The same object is equal at once; any other object must be a PetExchangeRespPB whose ten
        // fields all match.
        if (obj != this)
        {
            if (!(obj instanceof PetExchangeRespPB))
            {
                return false;
            }
            // The cast leaves obj declared as Object, which is why each comparison below casts
            // again.
            obj = (PetExchangeRespPB)obj;
            if (!equals(success, ((PetExchangeRespPB) (obj)).success) || !equals(resultCode, ((PetExchangeRespPB) (obj)).resultCode) || !equals(resultDesc, ((PetExchangeRespPB) (obj)).resultDesc) || !equals(resultView, ((PetExchangeRespPB) (obj)).resultView) || !equals(showType, ((PetExchangeRespPB) (obj)).showType) || !equals(extraInfo, ((PetExchangeRespPB) (obj)).extraInfo) || !equals(successNum, ((PetExchangeRespPB) (obj)).successNum) || !equals(piecesNumAdded, ((PetExchangeRespPB) (obj)).piecesNumAdded) || !equals(totalPiecesNum, ((PetExchangeRespPB) (obj)).totalPiecesNum) || !equals(petType, ((PetExchangeRespPB) (obj)).petType))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores obj in the field for tag i and returns this; an unknown tag is ignored. Tags 32 and
     * 33 need a Long and tags 10 and 31 an Integer, so passing an Integer for tag 32 throws
     * ClassCastException. The cached hash is not cleared, so fields should be set before hashCode
     * is first called.
     */
    public final PetExchangeRespPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            return this;

        case 6:
            success = (Boolean)obj;
            return this;

        case 7:
            resultCode = (String)obj;
            return this;

        case 8:
            resultDesc = (String)obj;
            return this;

        case 9:
            resultView = (String)obj;
            return this;

        case 10:
            showType = (Integer)obj;
            return this;

        case 11:
            extraInfo = (MapStringString)obj;
            return this;

        case 31:
            successNum = (Integer)obj;
            return this;

        case 32:
            piecesNumAdded = (Long)obj;
            return this;

        case 33:
            totalPiecesNum = (Long)obj;
            return this;

        case 34:
            petType = (String)obj;
            // The last case breaks instead of returning, but it reaches the same return this
            // below.
            break;
        }
        return this;
    }

    /**
     * Folds the fields in equals order as h = (h + fieldHash) * 37, with 0 for null, then adds
     * petType without the multiply; int overflow wraps silently.
     */
    @Override
    public final int hashCode()
    {
        int k1 = 0;
        // the hash is cached in the inherited field; 0 means not computed yet
        int j2 = hashCode;
        // A hash that works out to exactly 0 looks the same as not computed, so it is recomputed
        // on every call.
        if (j2 == 0)
        {
            int l;
            int j1;
            int k2;
            int l2;
            int i3;
            int j3;
            int k3;
            int l1;
            int i2;
            if (success != null)
            {
                l = success.hashCode();
            } else
            {
            	l = 0;
            }
            k2 = l * 37;
            if (resultCode != null)
            {
                l = resultCode.hashCode();
            } else
            {
                l = 0;
            }
            l2 = (l + k2) * 37;
            if (resultDesc != null)
            {
                l = resultDesc.hashCode();
            } else
            {
                l = 0;
            }
            i3 = (l + l2) * 37;
            if (resultView != null)
            {
                l = resultView.hashCode();
            } else
            {
                l = 0;
            }
            j3 = (l + i3) * 37;
            if (showType != null)
            {
                l = showType.hashCode();
            } else
            {
                l = 0;
            }
            k3 = (l + j3) * 37;
            if (extraInfo != null)
            {
                l = extraInfo.hashCode();
            } else
            {
                l = 0;
            }
            l1 = (l + k3) * 37;
            if (successNum != null)
            {
                l = successNum.hashCode();
            } else
            {
                l = 0;
            }
            i2 = (l + l1) * 37;
            if (piecesNumAdded != null)
            {
                l = piecesNumAdded.hashCode();
            } else
            {
                l = 0;
            }
            j1 = (l + i2) * 37;
            if (totalPiecesNum != null)
            {
                l = totalPiecesNum.hashCode();
            } else
            {
                l = 0;
            }
            // Example: with only totalPiecesNum = 5L set, j1 is 0 and j2 = (5 + 0) * 37 = 185; a
            // null petType adds 0, so the hash is 185.
            j2 = (l + j1) * 37;
            l = k1;
            if (petType != null)
            {
                l = petType.hashCode();
            }
            // Cached so later calls return it from the else branch.
            hashCode = l + j2;
            return hashCode;
        } else
        {
            return j2;
        }
    }

    /**
     * Boxed defaults: false for success, 0 for showType and successNum, and 0L for both piece
     * counts.
     */
    static 
    {
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_SUCCESSNUM = Integer.valueOf(0);
        DEFAULT_PIECESNUMADDED = Long.valueOf(0L);
        DEFAULT_TOTALPIECESNUM = Long.valueOf(0L);
    }
}
