package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 手机基本信息: the phone part of a phone-bill query result. The client reads none of its
 * fields, so none are declared here.
 */
public class MobilePhoneInfo extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;
}
