/*
 * Holds an item's content block with both prices kept as strings, so this class does no price
 * arithmetic; moreTitle and moreUrl describe a link to more content.
 */
package com.alipay.mobilecsa.common.service.rpc.model.item;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class UniversalItemContentInfo extends ToString implements Serializable {
    public String    title;
    public List      content;
    public String    originalPrice;
    public String    salesPrice;
    public String    moreTitle;
    public String    moreUrl;
    public List      supplement;
}
