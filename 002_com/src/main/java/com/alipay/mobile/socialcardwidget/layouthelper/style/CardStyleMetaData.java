/*
 * Holds a card's layout helper type as a mutable int that starts as LINEAR; CardLayoutType is an
 * empty annotation type.
 */
package com.alipay.mobile.socialcardwidget.layouthelper.style;

/**
 * 卡片布局信息
 */
public class CardStyleMetaData {
    public static final int LINEAR = 1;

    private int layoutHelperType = LINEAR;

    public int getLayoutHelperType() {
	return layoutHelperType;
    }

    public void setLayoutHelperType(int layoutHelperType) {
	this.layoutHelperType = layoutHelperType;
    }

    public @interface CardLayoutType {
    }
}
