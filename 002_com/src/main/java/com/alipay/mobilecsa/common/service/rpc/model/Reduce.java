/*
 * Serializable holder of one reduction entry: id, title, description, icon and url, all strings.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class Reduce extends ToString implements Serializable {
    public String desc;
    public String icon;
    public String reduceId;
    public String title;
    public String url;

    public Reduce() {
    }
}
