package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import org.json.JSONArray;
import org.json.JSONObject;
import java.util.List;

/**
 * The oplogs of a sync packet as the JSON that a stored item carries: biz holds one object an
 * oplog (a binary payload goes as base64 marked isB "1"), push the oplogs' push data. An oplog
 * that fails is logged under the caller's tag and name and left out.
 */
final class OplogPayload {
    final JSONArray biz = new JSONArray();
    final JSONArray push = new JSONArray();

    /**
     * info, when given, gets " childMsg(" with the mk of each oplog put, then ")".
     */
    OplogPayload(List<ProtoOplog> oplogs, StringBuilder info, String tag, String caller) {
        if (info != null) {
            info.append(" childMsg(");
        }
        for (ProtoOplog oplog : oplogs) {
            if (oplog == null) {
                continue;
            }
            try {
                JSONObject child = new JSONObject();
                child.put("mk", oplog.mk);
                child.put("st", oplog.st);
                child.put("bId", oplog.biz_id);
                child.put("mId", oplog.m_id);
                child.put("isSc", oplog.sc);
                child.put("appId", oplog.app_id);
                child.put("ext", oplog.ext);
                child.put("mct", oplog.mct);
                if (!TextUtils.isEmpty(oplog.payload)) {
                    child.put("pl", oplog.payload);
                } else if (oplog.binary_payload != null) {
                    child.put("pl", oplog.binary_payload.base64());
                    child.put("isB", "1");
                }
                biz.put(child);
                if (!TextUtils.isEmpty(oplog.push_data)) {
                    push.put(new JSONObject(oplog.push_data));
                }
                if (info != null) {
                    info.append(oplog.mk).append(" ");
                }
            } catch (Exception e) {
                LogUtils.e(tag, caller + ": [ Exception=" + e + " ]");
            }
        }
        if (info != null) {
            info.append(")");
        }
    }
}
