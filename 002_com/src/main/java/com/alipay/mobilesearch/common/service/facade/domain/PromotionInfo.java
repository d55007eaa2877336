/*
 * A serializable promotion entry with icon, id, name and code strings and an int type.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;

public class PromotionInfo extends ToString implements Serializable {
    public String icon;
    public String id;
    public String name;
    public int type;
    public String code;
}
