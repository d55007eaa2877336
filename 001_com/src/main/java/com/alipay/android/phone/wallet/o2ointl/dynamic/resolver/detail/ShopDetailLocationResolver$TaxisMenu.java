/*
 * Popup menu item that shows a taxi provider's name and keeps its jump URL for the click handler.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;

class ShopDetailLocationResolver$TaxisMenu extends PopMenuItem {
        public String mJumpUrl;

        public ShopDetailLocationResolver$TaxisMenu(String name, String jumpUrl) {
            super(name);
            this.mJumpUrl = jumpUrl;
        }
}
