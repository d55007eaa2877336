/*
 * Has the same four text fields as the page value object, kept as a separate serializable type.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

public class OpenResourceVO
implements Serializable {
    public String data;
    public String id;
    public String name;
    public String title;
}
