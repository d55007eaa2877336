package com.alipay.publicexprod.core.client.request;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * One page of the accounts of a topic; publicId is the last id of the page before.
 */
public class TopicOfficialListReq extends ToString implements Serializable {
    public String topicCode;
    public String publicId;
    public int pageSize;
}
