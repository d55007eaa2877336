/*
 * Section title item with type code 0 that starts in NORMAL state. It stores the title, subtitle
 * and count as given, with no check of the count against any list.
 */
package com.alipay.android.phone.home.market.itemdata;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;

public class TitleItemInfo extends BaseItemInfo {
    public int count;
    public String subtitle;
    public String title;

    public TitleItemInfo(MarketAppDataHelper marketAppDataHelper, int index, String title, String subtitle, int count) {
        this.helper = marketAppDataHelper;
        this.index = index;
        this.itemType = 0;
        this.viewState = ViewItemState.NORMAL;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
