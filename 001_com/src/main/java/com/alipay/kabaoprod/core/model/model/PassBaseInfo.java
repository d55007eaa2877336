package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * The base of a pass (card, coupon or ticket): its id, its type (such as "discount",
 * "mdiscount" or "market") and the partner that issued it.
 */
public class PassBaseInfo extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;

    public String passId;
    public String type;
    public String partnerId;
    public String status;
    public String presentStatus;
}
