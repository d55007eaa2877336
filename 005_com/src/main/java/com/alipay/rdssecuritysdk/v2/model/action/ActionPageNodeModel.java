/*
 * Models entry into a page as a JSON object with "et" set to "pe" and "cn" fixed at "-". addData
 * appends the page parameter "pr" and a time to the "ad" list. buildJsonNode copies String fields,
 * turns a nested node or map into a JSON object, and emits at most the last twenty list entries.
 * Unlike the other action types it stores no "t" key, so the output has no top-level time, and it
 * has no update method.
 */
package com.alipay.rdssecuritysdk.v2.model.action;

import com.alipay.rdssecuritysdk.util.CommonUtils;
import com.alipay.rdssecuritysdk.v2.model.BaseNodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionPageNodeModel extends BaseNodeModel {

    public static final String[] mapKeys = new String[]{"type", "pn", "cn", "et", "ad", "t",
            "seq", "num"};

    private Map<String, Object> params;

    private List<Map<String, String>> actionData;

    public ActionPageNodeModel(String pageName, String type, int seq) {
        params = new HashMap<String, Object>();
        actionData = new ArrayList<Map<String, String>>();
        params.put("type", type);
        params.put("pn", CommonUtils.isBlank(pageName) ? "-" : pageName);
        params.put("cn", "-");
        params.put("et", "pe");
        params.put("ad", actionData);
        params.put("seq", String.valueOf(seq));
        // An Integer here, rewritten as a String on the first build.
        params.put("num", 1);
    }

    /**
     * UaNodeModel.onPage calls this once, right after construction.
     */
    public void addData(String pageParam) {
        synchronized (this) {
            Map<String, String> e = new HashMap<String, String>();

            // 页面参数pr
            e.put("pr", pageParam);

            // 时间t
            String time = String.valueOf(System.currentTimeMillis());
            e.put("t", time);

            actionData.add(e);
        }
    }

    @Override
    public JSONObject buildJsonNode() {
        JSONObject json = new JSONObject();

        // Converts "num" in place, because only Strings pass the first branch.
        params.put("num", String.valueOf(params.get("num")));

        for (String key : mapKeys) {
            Object object = params.get(key);

            if (object != null && object instanceof String) {
                try {
                    json.put(key, object);
                } catch (JSONException e) {
                }
            } else if (object != null
                    && object instanceof BaseNodeModel) {
                BaseNodeModel node = (BaseNodeModel) object;
                try {
                    json.put(key, node.buildJsonNode());
                } catch (JSONException e) {
                }
            } else if (object != null && object instanceof Map<?, ?>) {
                // Map keys must be Strings: each one is cast, and a ClassCastException is not
                // caught by this JSONException handler.
                try {
                    JSONObject jo = new JSONObject();
                    Map<?, ?> value = (Map<?, ?>) object;
                    Set<?> entries = value.keySet();
                    for (Object k : entries) {
                        jo.put((String) k, value.get(k));
                    }
                    json.put(key, jo);
                } catch (JSONException e) {
                }
            } else if (object != null && object instanceof List<?>) {
                List<?> value = (List<?>) object;
                try {
                    int size = value.size();
                    // Example: 22 entries emit entries 2 to 21, and the list keeps all 22.
                    if (size > 20) {
                        value = value.subList(size - 20, size);
                    }
                    json.put(key, CommonUtils.list2Json(value));
                } catch (JSONException e) {
                }
            }
        }
        return json;
    }
}
