package com.alipay.mobile.socialcardwidget.layouthelper.layout;

import com.alipay.mobile.socialcardwidget.layouthelper.LayoutHelper;
import com.alipay.mobile.socialcardwidget.layouthelper.style.CardStyleMetaData;

/**
 * A layout helper built from a card's style. The registered helpers are prototypes: each card
 * gets its own copy from cloneMySelf.
 */
public abstract class BaseLayoutHelper extends LayoutHelper {
    protected CardStyleMetaData style;

    /**
     * A new helper of the same kind, with no item count or style of its own.
     */
    public abstract BaseLayoutHelper cloneMySelf();

    public void configStyle(CardStyleMetaData style) {
        this.style = style;
    }
}
