/*
 * Holds the per-id records of one unit type and converts them to and from JSON. reset zeroes and
 * drops every id, saveState writes each id's two totals into the given object, and restoreState
 * merges saved totals back in, creating ids as needed. Only the totals are stored, so restored ids
 * always come back not running.
 */
package com.alipay.android.phone.mobilesdk.apm.smoothness;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitTypeController {
    /**
     * 记录整个type的event
     * @param type 分类标识
     */
    public UnitTypeController(String type) {
        // A null or empty type throws here, so typeId is always nonempty when it is used as a key
        // in the saved JSON.
        if (TextUtils.isEmpty(type)) {
            throw new RuntimeException("UnitTypeController typeId is null!");
        }
        this.typeId = type;
        this.idControllers = new ConcurrentHashMap();
    }

    /**
     * 清除该type缓存数据
     */
    public final void reset() {
        // Zeroing before the clear also resets any record that is still referenced outside the
        // map.
        for (UnitIdController con : (Collection<UnitIdController>) idControllers.values()) {
            con.running = false;
            con.totalLagValue = 0;
            con.totalRecordDuration = 0;
            con.lastStartTime = 0;
        }
        idControllers.clear();
    }

    public final void saveState(JSONObject typeJSONObject) {
        for (UnitIdController uic : (Collection<UnitIdController>) idControllers.values()) {
            JSONObject unitIdJSONObject = new JSONObject();
            try {
                // running and lastStartTime are not saved, so an interval still open at save time
                // is lost on restore.
                unitIdJSONObject.put("mTotalLagValue", uic.totalLagValue);
                unitIdJSONObject.put("mTotalRecordDuration", uic.totalRecordDuration);
            } catch (JSONException e) {
                LoggerFactory.getTraceLogger().error("UnitIdController", "saveState error", e);
            }
            if (unitIdJSONObject.length() > 0) {
                try {
                    typeJSONObject.put(uic.id, unitIdJSONObject);
                } catch (JSONException e) {
                    LoggerFactory.getTraceLogger().error("UnitTypeController", "saveState error", e);
                }
            }
        }
    }

    public final void restoreState(JSONObject typeJSONObject) {
        if (typeJSONObject == null) {
            return;
        }
        Iterator<String> idIterator = typeJSONObject.keys();
        while (idIterator.hasNext()) {
            String idString = idIterator.next();
            JSONObject unitIdJSONObject = null;
            try {
                unitIdJSONObject = typeJSONObject.getJSONObject(idString);
            } catch (JSONException e) {
                LoggerFactory.getTraceLogger().error("UnitTypeController", "restoreState error", e);
            }
            // An entry that is not a JSON object, or is empty, is skipped.
            if (unitIdJSONObject == null || unitIdJSONObject.length() <= 0) {
                continue;
            }
            // The saved totals overwrite an existing record's values rather than adding to them.
            UnitIdController uic = (UnitIdController) idControllers.get(idString);
            if (uic == null) {
                uic = new UnitIdController(idString);
                idControllers.put(idString, uic);
            }
            if (unitIdJSONObject != null) {
                // An entry missing either key still creates the id, with zero totals if the id is
                // new.
                if (unitIdJSONObject.has("mTotalLagValue") && unitIdJSONObject.has("mTotalRecordDuration")) {
                    try {
                        uic.running = false;
                        // If the second getLong fails, the lag value has already been replaced
                        // while the duration keeps its old value.
                        uic.totalLagValue = unitIdJSONObject.getLong("mTotalLagValue");
                        uic.totalRecordDuration = unitIdJSONObject.getLong("mTotalRecordDuration");
                        uic.lastStartTime = 0;
                    } catch (JSONException ex) {
                        LoggerFactory.getTraceLogger().error("UnitIdController", "restoreState error", ex);
                    }
                }
            }

        }
    }

    /**
     * 分类标识
     */
    String typeId;

    /**
     * ConcurrentHashMap from id string to UnitIdController, filled by restoreState and by the
     * handler's events.
     */
    Map idControllers;

}
