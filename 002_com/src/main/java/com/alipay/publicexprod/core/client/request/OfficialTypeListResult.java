package com.alipay.publicexprod.core.client.request;

import com.alipay.publicexprod.core.client.model.OfficialTypeInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * officialTypes starts empty rather than null.
 */
public class OfficialTypeListResult extends PublicResult implements Serializable {
    public List<OfficialTypeInfo> officialTypes = new ArrayList<OfficialTypeInfo>();
}
