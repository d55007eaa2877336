package com.alipay.publicexprod.core.client.request;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * Asks for every category of public accounts; it carries no fields.
 */
public class OfficialCategoriesReq extends ToString implements Serializable {
}
