/*
 * Fields shared by the market list items: position, view state, the shared helper, and itemType, a
 * numeric code each subclass constructor here sets, from 0 for a title to 6 for an empty item.
 */
package com.alipay.android.phone.home.market.itemdata;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;

import java.io.Serializable;

public class BaseItemInfo implements Serializable {
    public int itemType;
    public ViewStateObserver viewStateObserver;
    public int index;
    public ViewItemState viewState;
    public MarketAppDataHelper helper;

    public interface ViewStateObserver {
    }
}
