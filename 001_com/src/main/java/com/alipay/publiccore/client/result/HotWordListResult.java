/*
 * Result that returns hot word entries along with the fields inherited from PublicResult.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.HotWordInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 热词列表返回
 * 
 */
public class HotWordListResult extends PublicResult implements Serializable {
    /**
     * Starts as an empty list, not null.
     */
    public List<HotWordInfo> hotWords = new ArrayList<HotWordInfo>();
}
