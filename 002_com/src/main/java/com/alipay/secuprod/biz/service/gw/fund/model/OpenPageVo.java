/*
 * Holds four text fields for a page entry, set and read directly with no validation.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

public class OpenPageVo
implements Serializable {
    public String data;
    public String id;
    public String name;
    public String title;
}
