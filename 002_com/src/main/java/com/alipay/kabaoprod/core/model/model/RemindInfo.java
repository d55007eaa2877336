package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * The remind date of a pass, as RemindDateResult carries it.
 */
public class RemindInfo extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;
}
