/*
 * Serializable holder tying a product id, name and topic type to a raw mark-word list.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.model.question;

import java.io.Serializable;
import java.util.List;

public class ProductFlagOfQuestion implements Serializable {
    
    public List markWords;
    
    public String topicType;
    
    public String productId;

    /**
     * 产品名称
     */
    public String productName;
}
