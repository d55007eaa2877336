/*
 * Divider item of the market list, with type code 5. Unlike the title, header, segment and
 * recommend items, it takes its view state from the caller instead of starting at NORMAL.
 */
package com.alipay.android.phone.home.market.itemdata;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;

public class DivisionItemInfo extends BaseItemInfo {
    public DivisionItemInfo(MarketAppDataHelper marketAppDataHelper, int index, ViewItemState viewItemState) {
        this.helper = marketAppDataHelper;
        this.index = index;
        this.itemType = 5;
        this.viewState = viewItemState;
    }
}
