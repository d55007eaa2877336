package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * One kind of pass (coupons, trips or cards) on the pass index page, as IndexPassResult carries it.
 */
public class IndexPassDetail extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;
}
