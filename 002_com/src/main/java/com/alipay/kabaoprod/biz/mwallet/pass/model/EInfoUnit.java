/*
 * Plain holder of a label, type, URL, key and value.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model;

public class EInfoUnit {

    public String label;

    public String type;

    public String url;

    public String key;

    public String value;
}
