/*
 * Serializable voucher with a logo, name, claim count, detail link, id, and a validity window
 * whose start and end are kept as strings.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oVoucher implements Serializable
{
    private static final long serialVersionUID = -7447544800544893159L;

    public String             logoUrl;

    public String             name;

    public String             validDateTo;

    public int                totalClaims;

    public String             detailUrl;

    public String             voucherId;

    public String             validDateFrom;

}
