/*
 * Serializable holder of three public string fields.
 */
package com.alipay.mwealthprod.core.model.toolkit;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * TableColumn.java
 *
 */
public class TableColumn extends ToString implements Serializable {
    public String c1;
    
    public String c2;
    
    public String c3;
    
}
