/*
 * Callback for a picked card; the flags mark the all cards entry, the current card and an opened
 * card.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;

public interface BusCodeCardSelectListener {
    void onCardSelected(VirtualCardInfo virtualCardInfo, boolean isCurrent, boolean isOpened, boolean isAllCardEntry);
}
