/*
 * Holds the description, logo, name and action URL of one external service, and inherits from
 * ToString.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

public class ExternServiceInfo extends ToString{
    public String externServiceDesc;
    public String externServiceLogo;
    public String externServiceName;
    public String externServiceActionUrl;
}
