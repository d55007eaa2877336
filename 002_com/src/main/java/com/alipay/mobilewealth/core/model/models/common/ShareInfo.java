package com.alipay.mobilewealth.core.model.models.common;

import java.io.Serializable;

/**
 * What sharing a wealth product sends, as a product detail result carries it.
 */
public class ShareInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
