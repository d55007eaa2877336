/*
 * Describes one mini program by its id, name, logo and URL, all as strings.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

public class MiniProgramsBaseInfo extends ToString {
    public String appId;
    public String appName;
    public String logo;
    public String appUrl;
}
