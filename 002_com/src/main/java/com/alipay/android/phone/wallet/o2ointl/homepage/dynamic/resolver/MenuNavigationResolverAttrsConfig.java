/*
 * Key under which the resolver config gives the template for each menu item.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class MenuNavigationResolverAttrsConfig {
    public static final String item = "item";


    private MenuNavigationResolverAttrsConfig() {
    }
}
