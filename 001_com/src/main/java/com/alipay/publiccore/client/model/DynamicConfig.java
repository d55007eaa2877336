package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts null, so a missing URL list is null rather than an empty list.
 */
public class DynamicConfig extends ToString implements Serializable {

    public String dynamicConfigUid;
    
    /**
     * taobao batch pay urls
     */
    public List<String> taobaoBatchPayUrls;
    
    /**
     * third pay urls
     */
    public List<String> thirdPayUrls;
    
    /**
     * taobao pay urls
     */
    public List<String> taobaoPayUrls;
    
    /**
     * mapi pay urls
     */
    public List<String> mapiPayUrls;
    
    /**
     * 新增生活号欢迎语
     */
    public String addPublicPageWelcomeMsg;

}
