/*
 * Base text span for tappable links: it paints the text in its own colour and switches to a dimmer
 * colour while marked pressed. A plain click routes the link through BaseCardRouter.jump.
 * Subclasses reuse the colouring and override onClick or updateDrawState.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

public class AlipayClickableSpan extends ClickableSpan {
    private int color;
    private boolean bold;
    private int pressedColor;
    protected final String link;
    protected boolean pressed;

    public AlipayClickableSpan(String link) {
        this.link = link;
        this.color = -15692055;
        // The pressed colour keeps the same red, green and blue and sets alpha to 153 of 255,
        // about 60% opacity.
        this.pressedColor = Color.argb(153, Color.red(this.color), Color.green(this.color), Color.blue(this.color));
    }

    public AlipayClickableSpan(String link, int color, boolean bold) {
        this.link = link;
        this.color = color;
        this.bold = bold;
        this.pressedColor = Color.argb(153, Color.red(this.color), Color.green(this.color), Color.blue(this.color));
    }

    @Override
    public void onClick(View widget) {
        BaseCardRouter.jump(null, this.link);
    }

    /**
     * Only stores the flag; the new colour shows the next time the text is drawn and
     * updateDrawState runs.
     */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (this.pressed) {
            ds.setColor(this.pressedColor);
        } else {
            ds.setColor(this.color);
        }
        ds.setUnderlineText(false);
        // When bold is false, the paint's current fake-bold setting is left unchanged.
        if (this.bold) {
            ds.setFakeBoldText(true);
        }
    }
}
