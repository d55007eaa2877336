/*
 * Plain data for a text's colour, size, content and boldness. toString quotes the string fields,
 * so a null field prints as 'null'.
 */
package com.alipay.android.phone.businesscommon.advertisement.model;

public final class TextInfo {
    public String color;
    public int size;
    public String text;
    public boolean bold;

    @Override
    public final String toString() {
        return "TextInfo{" +
                "color='" + this.color + '\'' +
                ", size=" + this.size +
                ", text='" + this.text + '\'' +
                ", bold=" + this.bold +
                '}';
    }
}
