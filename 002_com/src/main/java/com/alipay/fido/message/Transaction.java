/*
 * Holds a content type and content string, package-private, without accessors.
 */
package com.alipay.fido.message;

public class Transaction {

    String contentType;
    String content;

}
