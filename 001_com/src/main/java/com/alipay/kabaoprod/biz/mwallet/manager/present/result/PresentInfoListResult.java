/*
 * Result of the present pass list query: the shared KabaoCommonResult fields plus a public list of
 * PassPresentInfo entries.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.present.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PassPresentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * PresentInfoListResult
 *
 */
public class PresentInfoListResult extends KabaoCommonResult implements Serializable {
    public List<PassPresentInfo> presentInfoList;
}
