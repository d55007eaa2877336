/*
 * Segment item with type code 2, starting in NORMAL state. It stores the caller's list by
 * reference, so later changes to that list show through items.
 */
package com.alipay.android.phone.home.market.itemdata;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;

import java.util.List;

public class SegmentItemInfo extends BaseItemInfo {
    public List items;

    public SegmentItemInfo(MarketAppDataHelper marketAppDataHelper, int index, List list) {
        this.helper = marketAppDataHelper;
        this.index = index;
        this.itemType = 2;
        this.viewState = ViewItemState.NORMAL;
        this.items = list;
    }
}
