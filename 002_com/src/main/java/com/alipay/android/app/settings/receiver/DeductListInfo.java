package com.alipay.android.app.settings.receiver;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's deduct (auto-pay) agreements as the cashier server last sent them, each a JSON object
 * (title, desc and the action that opens it), and the one callback told when they change.
 */
public class DeductListInfo {

    public interface IDeductCallback {
        void onDeductChanged();
    }

    private static final List<JSONObject> deductList = new ArrayList<JSONObject>();
    private static IDeductCallback callback;

    public static synchronized void setCallback(IDeductCallback deductCallback) {
        callback = deductCallback;
    }

    /** A copy of the agreements, so a reader may keep it. */
    public static synchronized List<JSONObject> getDeductList() {
        return new ArrayList<JSONObject>(deductList);
    }

    /** Replaces the agreements (null: none) and tells the callback. */
    public static void setDeductList(JSONArray deducts) {
        IDeductCallback deductCallback;
        synchronized (DeductListInfo.class) {
            deductList.clear();
            for (int i = 0; deducts != null && i < deducts.length(); i++) {
                JSONObject deduct = deducts.optJSONObject(i);
                if (deduct != null)
                    deductList.add(deduct);
            }
            deductCallback = callback;
        }
        if (deductCallback != null)
            deductCallback.onDeductChanged();
    }
}
