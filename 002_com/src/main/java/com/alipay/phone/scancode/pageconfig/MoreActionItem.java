/*
 * One entry of the "more" menu: its label and its target URL.
 */
package com.alipay.phone.scancode.pageconfig;

public final class MoreActionItem {

    public String text;
    public String url;

}
