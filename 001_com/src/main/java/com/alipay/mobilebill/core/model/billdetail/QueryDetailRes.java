/*
 * Carries a bill-detail query result. It adds display fields, buttons, tip text, a refund
 * breakdown, a logistics block and an action parameter to OperateRes's success flag, code and
 * description.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.service.facade.model.ActionParam;
import com.alipay.mobilebill.common.service.model.resp.OperateRes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 账单详情查询的返回实体
 *
 */
public class QueryDetailRes extends OperateRes implements Serializable {

    /**
     * 明细项
     */
    public List<SingleField>         fields;
    /**
     * 按钮集合
     */
    public List<SingleButton>        buttons;
    /**
     * 附加项（旧字段String形式）
     */
    public String                    additionFields;
    /**
     * 附加信息区
     */
    public String                    areaTips;

    /**
     * Extra string-keyed values returned with the detail.
     */
    public Map<String, String>       extension;
    /**
     * Refund breakdown: a total plus per-batch entries, each split by time or by stage.
     */
    public RefundModel               refundModel;
    /**
     * Page-level action, typed as the facade's ActionParam rather than a plain string as in
     * SingleButton.
     */
    public ActionParam               actionParam;

    // 物流相关
    public LogisticsModel            logisticsModel;

}
