package com.alipay.mobilewealth.core.model.models.common;

import java.io.Serializable;

/**
 * One named value of a business record, shown as a name and value pair.
 */
public class BizItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String bizItemName;
    public String bizItemValue;
}
