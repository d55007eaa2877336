/*
 * A titled section whose content is a raw list; UniversalItemMoreDetailInfo uses it for item
 * notices.
 */
package com.alipay.mobilecsa.common.service.rpc.model.item;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class UniversalItemDescInfo extends ToString implements Serializable {
    public String    title;
    public List      content;
}
