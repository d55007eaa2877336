/*
 * Display parameters held in a message entry's showParam: a header colour and a watermark URL.
 */
package com.alipay.publiccore.client.message;

import java.io.Serializable;

public class ShowParam implements Serializable {
    public String headColor;
    public String waterMarkUrl;
}
