/*
 * Carries suggestions for a query on top of BaseResult, with the search, session and bucket ids
 * and a list of SuggestInfo entries in public fields.
 */
package com.alipay.mobilesearch.common.service.facade.result;

import com.alipay.mobilesearch.common.service.facade.domain.BaseResult;
import com.alipay.mobilesearch.common.service.facade.domain.SuggestInfo;

import java.io.Serializable;
import java.util.List;

public class SuggestResult extends BaseResult implements Serializable {
    public String query;
    public String searchId;
    public String sessionId;
    public String bucketId;
    public List<SuggestInfo> suggests;
}
