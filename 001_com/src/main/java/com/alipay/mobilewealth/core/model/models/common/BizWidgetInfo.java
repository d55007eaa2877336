package com.alipay.mobilewealth.core.model.models.common;

import java.io.Serializable;

/**
 * One business entry shown on a bank card's detail page.
 */
public class BizWidgetInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
