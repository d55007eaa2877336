/*
 * Holds a message string with its format, encoding and altText fields.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model;

public class Operation {

    public String message;

    public String format;

    public String messageEncoding;

    public String altText;
}
