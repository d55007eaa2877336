/*
 * Serializable city record holding a code, a display name and a mainland flag.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oCity implements Serializable
{

    private static final long serialVersionUID = 1073434219111567727L;

    public String         cityCode;

    public String         cityName;

    public boolean        isMainland;

}
