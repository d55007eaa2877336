package com.alipay.publicexprod.core.client.result;

import com.alipay.publicexprod.core.client.model.OfficialAccountInfo;
import com.alipay.publiccore.common.service.facade.model.result.PagingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * officialAccounts starts empty, so an unfilled page reads as no accounts.
 */
public class OfficialAccountListResult extends PagingResult implements Serializable {
    public List<OfficialAccountInfo> officialAccounts = new ArrayList<OfficialAccountInfo>();
    public boolean hasNextPage;
}
