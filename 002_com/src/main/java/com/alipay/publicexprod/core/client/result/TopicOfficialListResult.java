package com.alipay.publicexprod.core.client.result;

import com.alipay.publicexprod.core.client.model.OfficialAccountInfo;
import com.alipay.publiccore.common.service.facade.model.result.PagingResult;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the accounts of a topic, with the topic's name.
 */
public class TopicOfficialListResult extends PagingResult implements Serializable {
    public String topicName;
    public List<OfficialAccountInfo> officialAccountInfoList;
    public boolean hasNextPage;
}
