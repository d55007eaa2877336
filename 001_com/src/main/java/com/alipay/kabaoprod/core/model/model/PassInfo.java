package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * A pass as the pass list and detail screens get it.
 */
public class PassInfo extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;

    public PassBaseInfo passBaseInfo;
    public String presentSuport;
    public String operations;
    public String primaryFields;
}
