/*
 * Placeholder item with type code 6, built without a helper, so its helper field stays null.
 */
package com.alipay.android.phone.home.market.itemdata;

import com.alipay.android.phone.home.market.constants.ViewItemState;

public class EmptyItemInfo extends BaseItemInfo {
    public EmptyItemInfo(int index, ViewItemState viewItemState) {
        this.index = index;
        this.itemType = 6;
        this.viewState = viewItemState;
    }
}
