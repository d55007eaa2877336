/*
 * Holds one bank's entry as a Wire message: a name, an icon URL, an institution id, a card count,
 * a balance query type and a list of card entries, under tags 6 to 11. fillTagValue sets fields by
 * tag, and the copy constructor duplicates an entry. equals and hashCode cover all six fields, and
 * the hash is cached in the inherited hashCode field.
 */
package com.alipay.finbanksvcprod.common.service.gw.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 单家银行卡详情
 */
public final class BankItemPB extends Message
{

    public static final String DEFAULT_BALANCEQUERYTYPE = "";

    /**
     * The defaults are zero cards and an empty list; Collections.emptyList is immutable, so
     * nothing may be added to it.
     */
    public static final Integer DEFAULT_BANKCARDAMOUNT = Integer.valueOf(0);

    public static final List DEFAULT_BANKCARDITEMS = Collections.emptyList();

    public static final String DEFAULT_BANKICONURL = "";

    public static final String DEFAULT_BANKNAME = "";

    public static final String DEFAULT_INSTID = "";

    public static final int TAG_BALANCEQUERYTYPE = 10;

    public static final int TAG_BANKCARDAMOUNT = 9;

    public static final int TAG_BANKCARDITEMS = 11;

    public static final int TAG_BANKICONURL = 7;

    public static final int TAG_BANKNAME = 6;

    public static final int TAG_INSTID = 8;

    public String balanceQueryType;

    public Integer bankCardAmount;

    /**
     * An untyped list; nothing here checks the element type, and equals and hashCode rely on each
     * element's own equals and hashCode.
     */
    public List bankCardItems;

    public String bankIconUrl;

    public String bankName;

    public String instId;

    public BankItemPB()
    {
    }

    /**
     * A null source leaves every field null. The scalar fields are shared by reference, while the
     * card list is passed through copyOf rather than assigned directly.
     */
    public BankItemPB(BankItemPB bankitempb)
    {
        super();
        if (bankitempb != null)
        {
            bankName = bankitempb.bankName;
            bankIconUrl = bankitempb.bankIconUrl;
            instId = bankitempb.instId;
            bankCardAmount = bankitempb.bankCardAmount;
            balanceQueryType = bankitempb.balanceQueryType;
            bankCardItems = copyOf(bankitempb.bankCardItems);
        }
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof BankItemPB))
            {
                flag = false;
            } else
            {
                obj = (BankItemPB)obj;
                if (!equals(bankName, ((BankItemPB) (obj)).bankName) || !equals(bankIconUrl, ((BankItemPB) (obj)).bankIconUrl) || !equals(instId, ((BankItemPB) (obj)).instId) || !equals(bankCardAmount, ((BankItemPB) (obj)).bankCardAmount) || !equals(balanceQueryType, ((BankItemPB) (obj)).balanceQueryType) || !equals(bankCardItems, ((BankItemPB) (obj)).bankCardItems))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Tag 11 stores the result of immutableCopyOf on the given list, not the list itself. The
     * other tags cast and assign, unknown tags change nothing, and this is returned.
     */
    public final BankItemPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 11: // '\013'
            bankCardItems = immutableCopyOf((List)obj);
            break;

        case 10: // '\n'
            balanceQueryType = (String)obj;
            break;

        case 9: // '\t'
            bankCardAmount = (Integer)obj;
            break;

        case 8: // '\b'
            instId = (String)obj;
            break;

        case 7: // '\007'
            bankIconUrl = (String)obj;
            break;

        case 6: // '\006'
            bankName = (String)obj;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int i1 = hashCode;
        int j = i1;
        if (i1 == 0)
        {
            int i;
            if (bankName != null)
            {
                i = bankName.hashCode();
            } else
            {
                i = 0;
            }
            i *= 37;
            if (bankIconUrl != null)
            {
                j = bankIconUrl.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            if (instId != null)
            {
                i = instId.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + j) * 37;
            if (bankCardAmount != null)
            {
                j = bankCardAmount.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            if (balanceQueryType != null)
            {
                i = balanceQueryType.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + j) * 37;
            // A null card list adds 1 rather than 0, so a message with every field null hashes to
            // 1, and that value is cached.
            j = 1;
            if (bankCardItems != null)
            {
                j = bankCardItems.hashCode();
            }
            // Example: with only bankCardAmount = 2, the running value is 0, then 0, then (2+0)*37
            // = 74, then (0+74)*37 = 2738, and the null list adds 1, giving 2739.
            j = j + i;
            hashCode = j;
        }
        return j;
    }
}
