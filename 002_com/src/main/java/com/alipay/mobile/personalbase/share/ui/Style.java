/*
 * Serializable bag of public display settings: eleven int values named as colours and one boolean
 * flag. They are read and written directly with no accessors, and default to 0 and false until
 * set.
 */
package com.alipay.mobile.personalbase.share.ui;

import java.io.Serializable;

public class Style implements Serializable{
    public int dayIncreaseColor;

    public int mColor;

    public boolean mWithoutLine;

    public int midTitleColor;

    public int priceColor;

    public int tagBgColor;

    public int timeColor;

    public int tip1BgColor;

    public int tip1Color;

    public int tip2BgColor;

    public int tip2Color;

    public int weekIncreaseColor;
}
