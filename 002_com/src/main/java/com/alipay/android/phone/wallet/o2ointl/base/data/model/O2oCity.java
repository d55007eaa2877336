/*
 * Holds a city's code and name and a flag for whether it lies in the mainland.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class O2oCity implements Serializable{
    public boolean isMainland;
    public String cityCode;
    public String cityName;
}
