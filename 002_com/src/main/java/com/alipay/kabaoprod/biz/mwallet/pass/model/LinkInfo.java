/*
 * Link data: URL, type, image, text and an image ratio defaulting to zero.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model;

public class LinkInfo {

    public String  url;
    public String  type;
    public String  img;
    public double  imgRatio = 0D;
    public String  text;
}
