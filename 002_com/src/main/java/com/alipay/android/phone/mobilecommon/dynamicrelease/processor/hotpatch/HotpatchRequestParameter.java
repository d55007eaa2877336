/*
 * Builds the hotpatch request parameter from the hotpatch version in the log context and an issue
 * description kept in the "DynamicReleaseTools" preferences. The description is sent only while a
 * patch version is set.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParameter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceParam;

/**
 * 热补场景设置请求参数
 *
 */
public class HotpatchRequestParameter implements DynamicReleaseRequestParameter {
    private final Context context;

    public HotpatchRequestParameter(Context context) {
        this.context = context;
    }

    @Override
    public DynamicResourceParam getRequestParam() {
        DynamicResourceParam dynamicResourceParam = new DynamicResourceParam();
        dynamicResourceParam.bizType = DynamicResourceBizType.HOTPATCH;
        dynamicResourceParam.updateVersion = LoggerFactory.getLogContext().getHotpatchVersion();
        SharedPreferences sp = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE);
        // An empty version or "0" means no patch is applied; ApiLevelChanged sets "0" after a
        // reset. The stale description is removed and an empty one is sent.
        if (StringUtil.isEmpty(dynamicResourceParam.updateVersion) || "0".equals(dynamicResourceParam.updateVersion)) {
            sp.edit().remove("hotpatch_issue_desc").apply();
            dynamicResourceParam.issueDesc = "";
        } else {
            // Falls back to an empty string when no description was ever stored.
            dynamicResourceParam.issueDesc = sp.getString("hotpatch_issue_desc", "");
        }
        return dynamicResourceParam;
    }
}
