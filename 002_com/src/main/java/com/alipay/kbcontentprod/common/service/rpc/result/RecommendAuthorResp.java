package com.alipay.kbcontentprod.common.service.rpc.result;

import com.alipay.kbcontentprod.common.service.facade.model.content.ContentAuthorInfo;
import com.alipay.kbcontentprod.common.service.facade.result.common.BaseResult;

import java.util.List;

/**
 * The recommended authors.
 */
public class RecommendAuthorResp extends BaseResult {
    public List<ContentAuthorInfo> authorList;
}
