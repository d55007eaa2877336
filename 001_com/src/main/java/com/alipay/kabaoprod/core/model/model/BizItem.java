package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * One business entry of a phone-bill query result (代充业务 or 消费业务). The client reads none of
 * its fields, so none are declared here.
 */
public class BizItem extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;
}
