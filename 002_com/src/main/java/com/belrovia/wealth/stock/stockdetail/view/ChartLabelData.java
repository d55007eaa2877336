/*
 * Mutable holder for one chart label's text, left, top and width; both constructors start with
 * zeros and an empty text.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ChartLabelData {
    public float left;
    public String text;
    public float top;
    public float width;

    private ChartLabelData() {
        this.left = 0.0f;
        this.top = 0.0f;
        this.width = 0.0f;
        this.text = "";
    }

    ChartLabelData(byte b) {
        this();
    }
}
