/*
 * Answers questions about a pass detail page from its operations and status. The constructor
 * copies each operation's format string into formats; each format check then requires exactly one
 * operation whose format equals a keyword, ignoring case. statusTexts maps status codes to
 * localized labels read from the application's resources once, when the helper is built.
 */
package com.alipay.mobile.alipassapp.ui.passdetail;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AliPassBaseInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PassDetailHelper {
    private AliPassBaseInfo passInfo;
    public List<Operation> operations;
    private List<String> formats = new ArrayList();
    public String status;
    public Map<String, String> statusTexts = new HashMap();

    public final boolean isRedPacketText() {
        // Needs a non-null pass info; true only for a red packet with a single operation of format
        // "text", so formats ["text", "url"] give false even on a red packet.
        if (this.passInfo.isRedPacket() && this.formats.size() == 1 && StringUtils.equalsIgnoreCase("text", this.formats.get(0))) {
            return true;
        }
        return false;
    }

    public final boolean isCanUse() {
        // Compared case-sensitively, unlike the format checks, so "CAN_USE" gives false.
        return StringUtils.equals(this.status, "can_use");
    }

    public final boolean isAppOperation() {
        // With zero operations, or two or more, each format check returns false even if one format
        // is "app".
        if (this.formats.size() == 1 && StringUtils.equalsIgnoreCase("app", this.formats.get(0))) {
            return true;
        }
        return false;
    }

    public final boolean isUrlOperation() {
        if (this.formats.size() == 1 && StringUtils.equalsIgnoreCase("url", this.formats.get(0))) {
            return true;
        }
        return false;
    }

    public final boolean isExchangeOperation() {
        if (this.formats.size() == 1 && StringUtils.equalsIgnoreCase("exchange", this.formats.get(0))) {
            return true;
        }
        return false;
    }

    public PassDetailHelper(List<Operation> list, AliPassBaseInfo aliPassBaseInfo, String status) {
        this.passInfo = aliPassBaseInfo;
        this.status = status;
        this.operations = list;
        this.statusTexts.put("presenting", PassUtils.getApplication().getString(R.string.kb_pass_status_presenting));
        this.statusTexts.put("presented", PassUtils.getApplication().getString(R.string.kb_pass_status_presented));
        this.statusTexts.put("timeout", PassUtils.getApplication().getString(R.string.kb_pass_status_timeout));
        this.statusTexts.put("can_use", PassUtils.getApplication().getString(R.string.kb_pass_status_can_used));
        this.statusTexts.put("used", PassUtils.getApplication().getString(R.string.kb_pass_status_used));
        this.statusTexts.put("expired", PassUtils.getApplication().getString(R.string.kb_pass_status_expired));
        this.statusTexts.put("closed", PassUtils.getApplication().getString(R.string.kb_pass_status_closed));
        // A null or empty list leaves formats empty, so each format check returns false, while
        // operations still keeps the list exactly as passed in.
        if (!ListUtils.isEmpty(list)) {
            for (Operation operation : list) {
                this.formats.add(operation.getFormat());
            }
        }
    }
}
