/*
 * Pairs a service id with its display name for one life service.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

public class LifeServiceBaseInfo extends ToString {
    public String serviceId;
    public String serviceName;
}
