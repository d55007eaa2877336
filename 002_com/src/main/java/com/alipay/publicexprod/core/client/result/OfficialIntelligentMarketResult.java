package com.alipay.publicexprod.core.client.result;

import com.alipay.publicexprod.core.client.model.AdEntity;
import com.alipay.publicexprod.core.client.model.OfficialIntelligentRecmdInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recommended accounts, with the market's advertisements.
 */
public class OfficialIntelligentMarketResult extends PublicResult implements Serializable {
    public List<OfficialIntelligentRecmdInfo> officialIntenRecmdInfoList;
    public List<AdEntity> adEntityList;
    public boolean hasNextPage;
}
