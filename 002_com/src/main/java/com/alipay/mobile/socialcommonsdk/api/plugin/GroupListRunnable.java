/*
 * Fetches the saved group list through the group SDK service and returns it to the H5 page as
 * groupsDicArray.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkGroupService;

final class GroupListRunnable implements Runnable {

    final H5BridgeContext context;

    GroupListRunnable(final SocialH5ContactPlugin plugin, final H5BridgeContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // 通过SDK查询群列表
            final MicroApplicationContext msmc = AlipayApplication.getInstance()
                .getMicroApplicationContext();
            final SocialSdkGroupService socialSdkGroupService = (SocialSdkGroupService) msmc
                .findServiceByInterface(SocialSdkGroupService.class.getName());
            // The saved groups come back as a JSON string, which the contact plugin parses into an
            // array; the array's size is logged before sending.
            final String groupInfos = socialSdkGroupService.querySavedGroupJson(true);
            final JSONArray groupDataArray = SocialH5ContactPlugin.parseGroupList(groupInfos);
            SocialLogger.info("cm", "h5 调用查询全量群接口:" + groupDataArray.size());
            final JSONObject groupsResult = new JSONObject();
            groupsResult.put("groupsDicArray", groupDataArray);
            this.context.sendBridgeResult(groupsResult);
        } catch (Exception e) {
        	SocialLogger.error("cm", e);
            this.context.sendBridgeResult(new JSONObject());
        }
    }

}
