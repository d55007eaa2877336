/*
 * Result that holds the toolkit menu list on top of the inherited status fields.
 */
package com.alipay.mwealthprod.biz.service.gw.result.toolkit;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * QueryToolkitMenuResult.java
 *
 */
public class QueryToolkitMenuResult extends CommonResult implements Serializable {
    /**
     * Raw List, so callers must cast its elements.
     */
    public List toolkitMenuList;
}
