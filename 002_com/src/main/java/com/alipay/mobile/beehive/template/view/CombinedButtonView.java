/*
 * Builds one row of two text buttons from the view_btn_combined layout, and shows or hides each
 * button by whether it has text. The constructor inflates the layout into itself and stores both
 * buttons in a ButtonHolder. Callers read that holder to set tags and click listeners after
 * calling setButtonTexts.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.commonui.widget.APTextView;

final class CombinedButtonView extends LinearLayout {
    final MessagePopMenu popMenu;
    ButtonHolder buttonHolder;

    public CombinedButtonView(MessagePopMenu messagePopMenu, Context context) {
        super(context);
        this.popMenu = messagePopMenu;
        // With this as root and attachToRoot true, the returned view is this layout itself, so the
        // lookups below search the newly inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_btn_combined, this, true);
        this.buttonHolder = new ButtonHolder(messagePopMenu, (byte) 0);
        this.buttonHolder.leftButton = (APTextView) inflate.findViewById(R.id.left_btn);
        this.buttonHolder.rightButton = (APTextView) inflate.findViewById(R.id.right_btn);
    }

    /**
     * Empty or null text hides a button with INVISIBLE rather than GONE. The empty slot keeps
     * its space, so a lone left button does not fill the row.
     */
    public final void setButtonTexts(String leftText, String rightText) {
        if (!TextUtils.isEmpty(leftText)) {
            this.buttonHolder.leftButton.setText(leftText);
            this.buttonHolder.leftButton.setVisibility(View.VISIBLE);
        } else {
            this.buttonHolder.leftButton.setVisibility(View.INVISIBLE);
        }
        // The right button follows the same rule; for example, texts "Reply" and null show the
        // left button and hide the right one while keeping its space.
        if (!TextUtils.isEmpty(rightText)) {
            this.buttonHolder.rightButton.setText(rightText);
            this.buttonHolder.rightButton.setVisibility(View.VISIBLE);
            return;
        }
        this.buttonHolder.rightButton.setVisibility(View.INVISIBLE);
    }
}
