package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.security.gesture.data.ConfigItemData;

/**
 * Told when a switch of the convenient-mode list is turned: row 1 is the main switch, the rows
 * from 3 on are the configured entries.
 */
public interface ModeChangeListener {
    void onSwitchChanged(boolean isSwitchToOn, int posInList, ConfigItemData cid);
}
