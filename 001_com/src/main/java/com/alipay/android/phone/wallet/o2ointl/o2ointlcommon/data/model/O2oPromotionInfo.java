/*
 * Serializable holder for a voucher list and a total count that is set independently of the list
 * size.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oPromotionInfo implements Serializable
{
    private static final long serialVersionUID = -8234803706905092144L;

    public List<O2oVoucher>   vouchers;

    public int                totalVouchers;
}
