package com.alipay.rdssecuritysdk.v2.model.action;

import com.alipay.rdssecuritysdk.util.CommonUtils;
import com.alipay.rdssecuritysdk.v2.model.BaseNodeModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen-touch entry: et is "st", blank page or control names become "-", and each merged
 * touch adds a row with its x, y and time.
 */
public class ActionScreenTouchNodeModel extends BaseNodeModel {

    public static final String[] mapKeys = new String[]{"type", "pn", "cn", "et", "ad", "t",
            "seq", "num"};

    private Map<String, Object> params;

    private List<Map<String, String>> actionData;

    public ActionScreenTouchNodeModel(String pageName, String controlName,
                                      String type, int seq) {
        params = new HashMap<String, Object>();
        actionData = new ArrayList<Map<String, String>>();
        params.put("type", type);
        params.put("pn", CommonUtils.isBlank(pageName) ? "-" : pageName);
        params.put("cn", CommonUtils.isBlank(controlName) ? "-" : controlName);
        params.put("et", "st");
        params.put("ad", actionData);
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("seq", String.valueOf(seq));
        // Stored as an Integer so update can add to it.
        params.put("num", 1);
    }

    public void addData(double x, double y) {
        synchronized (this) {
            Map<String, String> e = new HashMap<String, String>();
            e.put("x", String.valueOf(x));
            e.put("y", String.valueOf(y));
            e.put("t", String.valueOf(System.currentTimeMillis()));
            actionData.add(e);
        }
    }

    @Override
    public JSONObject buildJsonNode() {
        JSONObject json = new JSONObject();

        // Turns num into a String so the String branch below emits it.
        params.put("num", String.valueOf(params.get("num")));

        for (String key : mapKeys) {
            Object object = params.get(key);

            if (object != null && object instanceof String) {
                try {
                    json.put(key, object);
                } catch (JSONException e) {
                }
            } else if (object != null && object instanceof List<?>) {
                List<?> value = (List<?>) object;
                try {
                    int size = value.size();
                    // Only the 20 newest rows are sent. The stored list keeps all rows.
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

    /**
     * Adds value to num and appends the touch as a row, both under this object's lock.
     */
    public void update(int value, double x, double y) {
        synchronized (this) {
            int count = Integer.parseInt(String.valueOf(params.get("num")));
            params.put("num", count + value);

            addData(x, y);
        }
    }
}
