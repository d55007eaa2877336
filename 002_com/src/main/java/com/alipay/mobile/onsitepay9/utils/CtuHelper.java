/*
 * Builds scene payloads and hands them to CtuSendTask on the background executor, so the RPC never
 * runs on the caller's thread. sendCodeUpdate serializes a three-key map to JSON and then goes
 * through the same path.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alibaba.fastjson.JSON;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

public final class CtuHelper {
    public static void sendCtuInBackground(String scene, String sceneInfo) {
        BackgroundExecutor.execute(new CtuSendTask(scene, sceneInfo));
    }

    // 更新托管码
    public static void sendCodeUpdate(String codeId, String codeUpdateType, String scene) {
        Map<String, Object> sceneInfo = new HashMap<String, Object>();
        sceneInfo.put("manageType", "update");
        sceneInfo.put("codeId", codeId);
        sceneInfo.put("codeUpdateType", codeUpdateType);
        CtuHelper.sendCtuInBackground(scene, JSON.toJSONString(sceneInfo));
    }
}
