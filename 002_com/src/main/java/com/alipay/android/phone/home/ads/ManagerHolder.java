/*
 * Holds the single AdvertisementObtainLocalManager, built when this class is first initialised.
 */
package com.alipay.android.phone.home.ads;

final class ManagerHolder
{
    static final AdvertisementObtainLocalManager INSTANCE;
    
    static {
        INSTANCE = new AdvertisementObtainLocalManager((byte)0);
    }
}
