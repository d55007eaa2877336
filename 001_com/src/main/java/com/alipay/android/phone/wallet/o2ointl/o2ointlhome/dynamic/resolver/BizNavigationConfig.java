/*
 * Keys in the data's _config object that name the templates for a single item and for a row
 * container.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

class BizNavigationConfig {
    //bizItem
    public static final String bizItem = "bizItem";
    //bizItem container
    public static final String bizItemContainer = "bizItemContainer";

    private BizNavigationConfig(){}
}
