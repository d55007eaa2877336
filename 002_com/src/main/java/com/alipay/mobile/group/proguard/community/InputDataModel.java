/*
 * Copies the string extras of an Android Bundle into public fields, each field read from the key
 * of the same name, so the page's input is held in one object. A null bundle leaves every field
 * null. The two monitor fields are URL-decoded as UTF-8 after reading, and toString gives a
 * one-line summary for logging.
 */
package com.alipay.mobile.group.proguard.community;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.utils.LogCatUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 输入数据的封装
 *
 */
public final class InputDataModel {

    /**
     * Read from the key "bizNo"; like every field here, it is null when the key is missing.
     */
    public String bizNo;

    /** 客户端ID */
    public String clientId;

    /** 场景码 */
    public String sceneCode;

    /** 业务内容类型. 为@Nullable*/
    public String bizType;

    public String sourceType;

    /** 选项ID */
    public String optionId;

    public String replyUserName;

    public String dtLogMonitor;
    public String bizLogMonitor;

    public String forComment;

    public String anchor;

    public InputDataModel(Bundle bundle) {
        if (bundle != null) {
            bizNo = bundle.getString("bizNo");
            sceneCode = bundle.getString("sceneCode");
            bizType = bundle.getString("bizType");
            sourceType = bundle.getString("sourceType");
            optionId = bundle.getString("optionId");
            replyUserName = bundle.getString("replyUserName");
            clientId = bundle.getString("clientId");
            forComment = bundle.getString("forComment");

            dtLogMonitor = bundle.getString("dtLogMonitor");
            // Only non-empty values are decoded; for example "a%3Db+c" becomes "a=b c". The raw
            // value is kept in temp so it can be restored if the charset is refused.
            if (!TextUtils.isEmpty(dtLogMonitor)) {
                String temp = dtLogMonitor;
                try {
                    // A malformed escape such as a trailing "%" makes URLDecoder throw
                    // IllegalArgumentException, which this catch does not handle.
                    dtLogMonitor = URLDecoder.decode(dtLogMonitor, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatUtil.error("InputDataModel", e.getMessage(), e);
                    dtLogMonitor = temp;
                }
            }

            bizLogMonitor = bundle.getString("bizLogMonitor");
            // Same decode-or-keep-raw step as for dtLogMonitor.
            if (!TextUtils.isEmpty(bizLogMonitor)) {
                String temp = bizLogMonitor;
                try {
                    bizLogMonitor = URLDecoder.decode(bizLogMonitor, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatUtil.error("InputDataModel", e.getMessage(), e);
                    bizLogMonitor = temp;
                }
            }

            anchor = bundle.getString("anchor");
        }
    }

    @Override
    public final String toString() {
        // Lists bizNo, sceneCode, bizType, sourceType, optionId, clientId and dtLogMonitor, then
        // forComment under the label "eventClick".
        StringBuilder result = new StringBuilder();
        result.append("(bizNo : ").append(this.bizNo).append(", ");
        result.append("sceneCode : ").append(this.sceneCode).append(", ");
        result.append("bizType : ").append(this.bizType).append(", ");
        result.append("sourceType : ").append(this.sourceType).append(", ");
        result.append("optionId : ").append(this.optionId).append(", ");
        result.append("clientId : ").append(this.clientId).append(", ");
        result.append("dtLogMonitor : ").append(this.dtLogMonitor).append(", ");
        result.append("eventClick : ").append(this.forComment).append(")");
        return result.toString();
    }

}
