/*
 * Paged record listing with a title, a total model, button texts with schemes, a raw record list,
 * a bottom notice, open-button texts and fallback text for an empty list.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.SimpleHrefNotice;
import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.TransToYebTotalModel;

import java.io.Serializable;
import java.util.List;

/**
 * QueryTransToYebRecordResult.java
 *
 */
public class QueryTransToYebRecordResult extends PageResult implements Serializable {
    public String                title;

    public TransToYebTotalModel  total;

    public String                btnViewTxt;

    /**
     * Pairs with btnViewTxt above.
     */
    public String                btnScheme;

    /**
     * Raw List; its elements are untyped, so callers must cast them.
     */
    public List                  recordList;

    public SimpleHrefNotice      bottomNotice;

    public String                openYebBtnViewTxt;

    /**
     * Spelled with a lowercase "yeb", unlike openYebBtnViewTxt; keep the exact name when you
     * reference it.
     */
    public String                openyebBtnScheme;

    // 当前记录列表为空时的兜底文案
    public String                contextViewTxtWhenRecordListIsEmpty;
}
