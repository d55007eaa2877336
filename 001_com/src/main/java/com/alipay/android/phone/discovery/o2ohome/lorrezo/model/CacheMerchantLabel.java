/*
 * Serializable holder for a list of ShopAreaData shop entries; the list stays null until a caller
 * assigns it.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cached shop recommendation list.
 */
public class CacheMerchantLabel implements Serializable {

    public ArrayList<ShopAreaData> mShopRecommendList;

}
