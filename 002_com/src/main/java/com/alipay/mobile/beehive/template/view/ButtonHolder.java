/*
 * Holds the left and right text buttons of one two-button row and the pop menu that owns that row;
 * the byte constructor ignores its argument and delegates to the private one.
 */
package com.alipay.mobile.beehive.template.view;

import com.alipay.mobile.commonui.widget.APTextView;

final class ButtonHolder {
    public APTextView leftButton;
    public APTextView rightButton;
    final MessagePopMenu popMenu;

    private ButtonHolder(MessagePopMenu messagePopMenu) {
        this.popMenu = messagePopMenu;
    }

    ButtonHolder(MessagePopMenu messagePopMenu, byte unused) {
        this(messagePopMenu);
    }
}
