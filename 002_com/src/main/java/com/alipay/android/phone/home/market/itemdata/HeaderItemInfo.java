/*
 * Header item of the market list, with type code 4, fixed at index 0 in NORMAL state. It keeps a
 * reference to the list it is given, not a copy.
 */
package com.alipay.android.phone.home.market.itemdata;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;

import java.util.List;

public class HeaderItemInfo extends BaseItemInfo {
    private List items;

    public HeaderItemInfo(MarketAppDataHelper marketAppDataHelper, List list) {
        this.helper = marketAppDataHelper;
        this.index = 0;
        this.itemType = 4;
        this.viewState = ViewItemState.NORMAL;
        this.items = list;
    }
}
