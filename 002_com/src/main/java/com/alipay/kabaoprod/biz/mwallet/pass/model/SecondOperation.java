/*
 * Title, URL and altText for a secondary action; needWriteOff defaults to false.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model;

/**
 * 二级操作
 */
public class SecondOperation {

    public String  title;
    public String  url;
    public String  altText;
    public boolean needWriteOff = false;
}
