/*
 * Holds the state of a pass detail page: the pass, its status string, its operations, and a map
 * from status keys to localized status texts filled at construction. The constructor also copies
 * each operation's format into a private list. The format checks read only that list, and each is
 * true only when exactly one format exists and it matches a fixed word, ignoring case. isCanUse
 * instead compares the status exactly with "can_use". isSingleTextRedPacket dereferences passInfo,
 * so it needs a non-null pass.
 */
package com.alipay.mobile.alipassapp.ui.passdetail;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡券详情页的状态
 * 
 */
public final class PassDetailState {

    /** 卡券状态列表 */
    public Map                                   statusTexts;
    /** 卡券详情数据 */
    private AlipassInfo.AliPassBaseInfo passInfo;
    /** 卡券当前状态 */
    public String                              status;
    /** 卡券动码服务列表 */
    public List                         operations;
    /**
     * One format per operation, in the order of allOperations. It stays empty for a null or empty
     * list, and then every single-format check returns false.
     */
    private List                                 formats                 = new ArrayList();

    /**
     * constructor
     * 
     * @param allOperations 动码服务列表
     * @param passInfo 卡券数据
     * @param status 卡券状态
     */
    public PassDetailState(List allOperations, AlipassInfo.AliPassBaseInfo passInfo, String status) {
        statusTexts = new HashMap();

        this.passInfo = passInfo;
        this.status = status;
        this.operations = allOperations;

        // Keys are the status values the status field may hold. The texts are read from
        // application resources once per instance.
        statusTexts.put("presenting", PassUtils.getApplication().getString(R.string.kb_pass_status_presenting));
        statusTexts.put("presented", PassUtils.getApplication().getString(R.string.kb_pass_status_presented));
        statusTexts.put("timeout", PassUtils.getApplication().getString(R.string.kb_pass_status_timeout));
        statusTexts.put("can_use", PassUtils.getApplication().getString(R.string.kb_pass_status_can_used));
        statusTexts.put("used", PassUtils.getApplication().getString(R.string.kb_pass_status_used));
        statusTexts.put("expired", PassUtils.getApplication().getString(R.string.kb_pass_status_expired));
        statusTexts.put("closed", PassUtils.getApplication().getString(R.string.kb_pass_status_closed));

        // Every element must be an AlipassInfo.Operation, or the cast throws. Formats are later
        // cast to String, so getFormat must return a String or null.
        if (!CollectionUtils.isEmpty(allOperations)) {
            for (Object next : allOperations) {
                AlipassInfo.Operation format = (AlipassInfo.Operation) next;
                formats.add(format.getFormat());
            }
        }
    }

    /**
     * 是否是只有文字操作的红包
     */
    public final boolean isSingleTextRedPacket() {


        // 仅仅只有一个operation, 且是文字红包
        if (passInfo.isRedPacket()
                && formats.size() == 1
                && StringUtils.equalsIgnoreCase("text", (String) formats.get(0))
                ) {
            // Example: a red packet with formats ["TEXT"] gives true. With ["text","url"], or when
            // it is not a red packet, it falls through to false.
            return true;
        }


        return false;
    }

    /**
     * 是否可以使用
     */
    public final boolean isCanUse() {

        // Case-sensitive: "CAN_USE" or a null status gives false.
        return StringUtils.equals(status,
                "can_use");
    }

    /**
     * 是否是应用打开
     */
    public final boolean isAppOperation() {
        // Example: ["App"] gives true, while ["app","url"] or [] gives false.
        if (formats.size() != 1 || !StringUtils.equalsIgnoreCase("app", (String) formats.get(0))) {
            return false;
        }

        return true;
    }

    /**
     * 是否是链接
     */
    public final boolean isUrlOperation() {
        if (formats.size() != 1 || !StringUtils.equalsIgnoreCase("url", (String) formats.get(0))) {
            return false;
        }

        return true;
    }


    /**
     * 是否是兑换券
     */
    public final boolean isExchangeOperation() {
        // The same one-format rule applies, here with "exchange".
        if (formats.size() != 1
                || !StringUtils.equalsIgnoreCase("exchange", (String) formats.get(0))
                ) {
            return false;
        }
        return true;
    }
}
