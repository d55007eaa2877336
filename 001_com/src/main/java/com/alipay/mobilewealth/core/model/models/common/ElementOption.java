package com.alipay.mobilewealth.core.model.models.common;

import java.io.Serializable;

/**
 * One selectable option of an ElementInfo field (for example a certificate type).
 */
public class ElementOption implements Serializable {
    private static final long serialVersionUID = 1L;
}
