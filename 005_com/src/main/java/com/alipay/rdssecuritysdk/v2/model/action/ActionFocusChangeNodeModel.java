/*
 * Models focus changes on one control as a JSON object with "et" set to "fc". Each "ad" entry
 * stores the focus state "f" and its time. update adds the given step to the count "num" and
 * appends an entry, both under the instance lock. buildJsonNode emits the String fields and at
 * most the newest twenty entries.
 */
package com.alipay.rdssecuritysdk.v2.model.action;

import com.alipay.rdssecuritysdk.util.CommonUtils;
import com.alipay.rdssecuritysdk.v2.model.BaseNodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionFocusChangeNodeModel extends BaseNodeModel {

    public static final String[] mapKeys = new String[]{"type", "pn", "cn", "et", "ad", "t",
            "seq", "num"};

    private Map<String, Object> params;

    private List<Map<String, String>> actionData;

    public ActionFocusChangeNodeModel(String pageName, String controlName,
                                      String type, int seq) {
        params = new HashMap<String, Object>();
        actionData = new ArrayList<Map<String, String>>();
        params.put("type", type);
        params.put("pn", CommonUtils.isBlank(pageName) ? "-" : pageName);
        // "-" replaces a blank page or control name.
        params.put("cn", CommonUtils.isBlank(controlName) ? "-" : controlName);
        params.put("et", "fc");
        params.put("ad", actionData);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("seq", String.valueOf(seq));
        // An Integer until the first buildJsonNode, which rewrites it as a String; update parses
        // both forms.
        params.put("num", 1);
    }

    /**
     * Stores String.valueOf(hasFocus), so the entry reads "true" or "false" as text rather than a
     * boolean.
     */
    public void addData(boolean hasFocus) {
        synchronized (this) {
            Map<String, String> e = new HashMap<String, String>();

            // 是否拿到焦点f
            String focus = String.valueOf(hasFocus);
            e.put("f", focus);

            // 时间t
            String time = String.valueOf(System.currentTimeMillis());
            e.put("t", time);

            actionData.add(e);
        }
    }

    @Override
    public JSONObject buildJsonNode() {
        JSONObject json = new JSONObject();

        // Converts "num" in place, because the loop below copies only String values.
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
            } else if (object != null && object instanceof List<?>) {
                List<?> value = (List<?>) object;
                try {
                    int size = value.size();
                    // Example: with 23 focus entries the output holds entries 3 to 22, while
                    // actionData still keeps all 23.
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

    public void update(int value, boolean hasFocus) {
        synchronized (this) {
            // Example: "2" plus a value of 1 gives 3, and a new focus entry is appended under the
            // same lock.
            int count = Integer.parseInt(String.valueOf(params.get("num")));
            int newCount = count + value;
            params.put("num", newCount);

            addData(hasFocus);
        }
    }
}
