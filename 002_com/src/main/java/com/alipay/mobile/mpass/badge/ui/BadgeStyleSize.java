package com.alipay.mobile.mpass.badge.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * @ClassName: BadgeStyleSize
 */
public class BadgeStyleSize {

    /**
     * 高
     */
    private int height;
    /**
     * 宽
     */
    private int width;
    /**
     * 样式
     */
    private String style;

    /**
     * Width and height start at 0 and style at null until set. The setters accept any value
     * unchecked.
     */
    public BadgeStyleSize() {
        // Boolean.FALSE unboxes to false, so this never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return the style
     */
    public String getStyle() {
        return style;
    }

    /**
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @param style the style to set
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
