/*
 * A button of a pay window's dialog: its text and the action a click on it runs (null: none).
 */
package com.alipay.android.app.flybird.ui.data;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

public class FlybirdDialogButton {
    public final String text;
    public final FlybirdActionType action;

    public FlybirdDialogButton(String text, FlybirdActionType action) {
        this.text = text;
        this.action = action;
    }
}
