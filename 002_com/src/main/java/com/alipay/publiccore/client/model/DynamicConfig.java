/*
 * Carries a dynamic configuration: an id, a welcome message for the add-public page and four raw
 * List fields of URLs; it is Serializable and inherits from ToString.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class DynamicConfig extends ToString implements Serializable {
    public String dynamicConfigUid;
    public String addPublicPageWelcomeMsg;
    public List taobaoPayUrls;
    public List mapiPayUrls;
    public List thirdPayUrls;
    public List taobaoBatchPayUrls;
}
