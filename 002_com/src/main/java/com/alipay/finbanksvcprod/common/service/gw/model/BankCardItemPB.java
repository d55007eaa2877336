/*
 * Holds one card entry as a Wire message with eight public fields, each bound to a TAG_ number
 * from 6 to 13. fillTagValue sets one field by its tag number, and the copy constructor copies
 * another entry field by field. equals and hashCode both cover all eight fields, so entries
 * compare by value. The hash is kept in the inherited hashCode field once it is computed as
 * non-zero.
 */
package com.alipay.finbanksvcprod.common.service.gw.model;

import com.alipay.finbanksvcprod.common.service.gw.request.MapStringString;
import com.squareup.wire.Message;

/**
 * 单张银行卡详情
 */
public final class BankCardItemPB extends Message
{

    /**
     * The string defaults are all empty strings; params has no default constant here.
     */
    public static final String DEFAULT_BALANCEQUERYURL = "";

    public static final String DEFAULT_CARDNO = "";

    public static final String DEFAULT_CARDTYPE = "";

    public static final String DEFAULT_CARDTYPEDESC = "";

    public static final String DEFAULT_CURRENCYDESC = "";

    public static final String DEFAULT_SIGNID = "";

    public static final String DEFAULT_TAILCARDNO = "";

    /**
     * These tag numbers are the keys fillTagValue switches on; they run from 6 to 13 with no gaps
     * and no repeats.
     */
    public static final int TAG_BALANCEQUERYURL = 11;

    public static final int TAG_CARDNO = 6;

    public static final int TAG_CARDTYPE = 8;

    public static final int TAG_CARDTYPEDESC = 9;

    public static final int TAG_CURRENCYDESC = 10;

    public static final int TAG_PARAMS = 12;

    public static final int TAG_SIGNID = 13;

    public static final int TAG_TAILCARDNO = 7;

    public String balanceQueryUrl;

    public String cardNo;

    public String cardType;

    public String cardTypeDesc;

    public String currencyDesc;

    /**
     * Nested key/value parameters; the copy constructor and fillTagValue both store the given
     * object itself, not a copy.
     */
    public MapStringString params;

    public String signId;

    public String tailCardNo;

    public BankCardItemPB()
    {
    }

    /**
     * A null source leaves every field null; otherwise each field is assigned by reference, so the
     * copy shares the same params object with the source.
     */
    public BankCardItemPB(BankCardItemPB bankcarditempb)
    {
        super();
        if (bankcarditempb != null)
        {
            cardNo = bankcarditempb.cardNo;
            tailCardNo = bankcarditempb.tailCardNo;
            cardType = bankcarditempb.cardType;
            cardTypeDesc = bankcarditempb.cardTypeDesc;
            currencyDesc = bankcarditempb.currencyDesc;
            balanceQueryUrl = bankcarditempb.balanceQueryUrl;
            params = bankcarditempb.params;
            signId = bankcarditempb.signId;
        }
    }

    /**
     * The same instance gives true, and null or a non-BankCardItemPB gives false; otherwise the
     * check ends with false at the first field pair the inherited two-argument equals rejects.
     */
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof BankCardItemPB))
            {
                flag = false;
            } else
            {
                obj = (BankCardItemPB)obj;
                if (!equals(cardNo, ((BankCardItemPB) (obj)).cardNo) || !equals(tailCardNo, ((BankCardItemPB) (obj)).tailCardNo) || !equals(cardType, ((BankCardItemPB) (obj)).cardType) || !equals(cardTypeDesc, ((BankCardItemPB) (obj)).cardTypeDesc) || !equals(currencyDesc, ((BankCardItemPB) (obj)).currencyDesc) || !equals(balanceQueryUrl, ((BankCardItemPB) (obj)).balanceQueryUrl) || !equals(params, ((BankCardItemPB) (obj)).params) || !equals(signId, ((BankCardItemPB) (obj)).signId))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Casts obj to the field's type, so a value of the wrong type throws ClassCastException; a tag
     * outside 6 to 13 changes nothing. Returns this so calls can be chained.
     */
    public final BankCardItemPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 12: // '\f'
            params = (MapStringString)obj;
            break;

        case 10: // '\n'
            currencyDesc = (String)obj;
            break;

        case 11: // '\013'
            balanceQueryUrl = (String)obj;
            break;

        case 13: // '\r'
            signId = (String)obj;
            break;

        case 7: // '\007'
            tailCardNo = (String)obj;
            break;

        case 8: // '\b'
            cardType = (String)obj;
            break;

        case 9: // '\t'
            cardTypeDesc = (String)obj;
            break;

        case 6: // '\006'
            cardNo = (String)obj;
            break;
        }
        return this;
    }

    /**
     * Folds the fields in the same order equals uses. Each step adds the next field's hash (0 when
     * null) to the running total and multiplies by 37; the last field, signId, is added without
     * the multiply, and int overflow simply wraps.
     */
    public final int hashCode()
    {
        int k = 0;
        int i1 = hashCode;
        int j = i1;
        // Zero means not yet computed, so a message whose hash really is 0, such as one with every
        // field null, is recomputed on every call. A stored non-zero value is returned without
        // rereading the fields.
        if (i1 == 0)
        {
            int i;
            if (cardNo != null)
            {
                i = cardNo.hashCode();
            } else
            {
                i = 0;
            }
            i *= 37;
            if (tailCardNo != null)
            {
                j = tailCardNo.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            if (cardType != null)
            {
                i = cardType.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + j) * 37;
            if (cardTypeDesc != null)
            {
                j = cardTypeDesc.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            if (currencyDesc != null)
            {
                i = currencyDesc.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + j) * 37;
            if (balanceQueryUrl != null)
            {
                j = balanceQueryUrl.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            if (params != null)
            {
                i = params.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + j) * 37;
            j = k;
            if (signId != null)
            {
                j = signId.hashCode();
            }
            // Example: with only signId set to "a", every earlier term is 0, so the hash is
            // "a".hashCode() = 97, and that value is cached.
            j += i;
            hashCode = j;
        }
        return j;
    }
}
