/*
 * Serializable holder for a raw list of shop recommendations; the list starts null.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CacheMerchantLabel implements Serializable{
    public ArrayList mShopRecommendList;
}
