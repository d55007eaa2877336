/*
 * Passes an option button click in one pop menu row to the menu's listener as the row position
 * plus the button index, logging both values first.
 */
package com.alipay.mobile.beehive.template.view;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PopItemOptionClickListener implements OptionClickListener {
    final PopMenuAdapter adapter;
    final int position;

    PopItemOptionClickListener(PopMenuAdapter popMenuAdapter, int position) {
        this.adapter = popMenuAdapter;
        this.position = position;
    }

    public final void onOptionButtonClick(int index) {
        LoggerFactory.getTraceLogger().debug(MessagePopMenu.TAG, String.format("OptionBtnClick: position = %d, btnCount = %d ", Integer.valueOf(this.position), Integer.valueOf(index)));
        // The listener is read from the menu at click time, so it may be set after rows are built;
        // without one the click is only logged.
        if (this.adapter.popMenu.mListener != null) {
            this.adapter.popMenu.mListener.onItemOptionsClick(this.position, index);
        } else {
            LoggerFactory.getTraceLogger().debug(MessagePopMenu.TAG, "OptionBtnClick: mListener is null");
        }
    }
}
