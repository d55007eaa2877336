/*
 * Tracks, for each unit type and unit id, how long the unit has been recorded and its accumulated
 * lag value, and turns these into smoothness scores. The data is kept in shared preferences so it
 * survives restarts. A single instance, built on the first getInstance call, maps each type to a
 * UnitTypeController, which holds UnitIdController entries by id. Start and end events add time to
 * an id, getScores reads a type's data and then discards it, and each finished interval or reset
 * rewrites the whole saved JSON. Saved data is dropped when the instance is built if the last
 * reset was more than two days ago.
 */
package com.alipay.android.phone.mobilesdk.apm.smoothness;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SmoothnessEventHandler {

    private Context context;
    /**
     * Set once by getInstance; any context passed in later calls is ignored.
     */
    private static SmoothnessEventHandler instance = null;

    /**
     * 保存所有UnitType的Controller
     */
    Map controllers;

    private SmoothnessEventHandler(Context context) {
        if (context == null) {
            throw new RuntimeException("SmoothnessEventHandler init with null context!");
        }
        this.context = context;
        this.controllers = new ConcurrentHashMap();
        // Runs before the constructor returns, so restored data is in place before getInstance
        // hands out the instance.
        restoreState();
    }

    public synchronized static SmoothnessEventHandler getInstance(Context context) {
        if (instance == null) {
            instance = new SmoothnessEventHandler(context);
        }
        return instance;
    }

    private void restoreState() {
        synchronized (this) {
            long lastResetTime = APMUtil.getSharedPreferences(context).getLong("UNIT_FLUENCY_LAST_RESET_TIME", 0);
            // With no saved timestamp, lastResetTime is 0, so the first launch always takes this
            // branch; abs also triggers a reset if the wall clock has moved back more than two
            // days. reset(null, true) clears everything and stamps a new reset time.
            if (Math.abs(System.currentTimeMillis() - lastResetTime) > TimeUnit.DAYS.toMillis(2)) {
                reset(null, true);
                return;
            }
            String controllerStateString = APMUtil.getSharedPreferences(context).getString("UNIT_FLUENCY_STATE", null);
            JSONObject unitTypesJsonObject = null;
            if (controllerStateString != null) {
                try {
                    unitTypesJsonObject = new JSONObject(controllerStateString);
                } catch (JSONException e) {
                    LoggerFactory.getTraceLogger().error("SmoothnessEventHandler", "restoreState error", e);
                }
            }
            // Unparseable or empty saved state leaves the map empty instead of failing
            // construction.
            if (unitTypesJsonObject == null || unitTypesJsonObject.length() <= 0) {
                return;
            }
            Iterator<String> keys = unitTypesJsonObject.keys();
            while (keys.hasNext()) {
                String type = keys.next();
                JSONObject unitTypeJSONObject = null;
                try {
                    unitTypeJSONObject = unitTypesJsonObject.getJSONObject(type);
                } catch (JSONException ex) {
                    LoggerFactory.getTraceLogger().error("SmoothnessEventHandler", "restoreState error", ex);
                }
                // Types whose value is not a nonempty JSON object are skipped; a type already in
                // the map is merged into, not replaced.
                if (unitTypeJSONObject == null || unitTypeJSONObject.length() <= 0) {
                    continue;
                }
                UnitTypeController con = (UnitTypeController) controllers.get(type);
                if (con == null) {
                    con = new UnitTypeController(type);
                    controllers.put(type, con);
                }
                con.restoreState(unitTypeJSONObject);
            }
        }
    }

    /**
     * A unit of a type starts or ends recording ("UNIT_MONITOR_START" / "UNIT_MONITOR_END"). An end
     * adds the time since the start to the unit's recorded duration and saves the state; an end
     * without a running start is ignored.
     */
    public final void handleUnitEvent(String type, String id, String control) {
        // Any control value creates the type and id entries, even one that is neither start nor
        // end.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            return;
        }
        synchronized (SmoothnessEventHandler.class) {
            UnitTypeController con = (UnitTypeController) controllers.get(type);
            if (con == null) {
                con = new UnitTypeController(type);
                controllers.put(type, con);
            }
            UnitIdController uic = (UnitIdController) con.idControllers.get(id);
            if (uic == null) {
                uic = new UnitIdController(id);
                con.idControllers.put(id, uic);
            }
            if ("UNIT_MONITOR_START".equals(control)) {
                // A second start while already running overwrites lastStartTime, so the time since
                // the first start is never counted.
                uic.running = true;
                uic.lastStartTime = SystemClock.elapsedRealtime();
            } else if ("UNIT_MONITOR_END".equals(control) && uic.running) {
                if (uic.lastStartTime > 0) {
                    uic.totalRecordDuration += SystemClock.elapsedRealtime() - uic.lastStartTime;
                }
                uic.running = false;
                uic.lastStartTime = 0;
                saveState();
            }
        }
    }

    /**
     * @param type 类型
     * @return 格式 id#score，多个以 '|' 分隔；没有分数时返回 null
     */
    public final String getScores(String type) {
        synchronized (SmoothnessEventHandler.class) {
            UnitTypeController con = (UnitTypeController) controllers.get(type);
            if (con == null) {
                return null;
            }
            StringBuilder scoreBuilder = new StringBuilder();
            for (UnitIdController uic : (Collection<UnitIdController>) con.idControllers.values()) {
                //当前正在running
                if (uic.running) {
                    if (uic.lastStartTime > 0) {
                        uic.totalRecordDuration += SystemClock.elapsedRealtime() - uic.lastStartTime;
                    }
                    uic.lastStartTime = SystemClock.elapsedRealtime();
                }
                double score = SmoothnessUtil.getSmoothnessScore2(uic.totalLagValue, uic.totalRecordDuration);
                String scoreString = null;
                // Scores outside 0 to 100, including the -1 returned for zero duration, leave the
                // id out; kept ids join as, for example, "a#100.00|b#70.52".
                if (0 <= score && score <= 100) {
                    scoreString = uic.id + "#" + String.format(Locale.US, "%.2f", score);
                }
                if (!TextUtils.isEmpty(scoreString)) {
                    if (scoreBuilder.length() > 0) {
                        scoreBuilder.append('|');
                    }
                    scoreBuilder.append(scoreString);
                }
            }
            String scores = null;
            if (scoreBuilder.length() > 0) {
                scores = scoreBuilder.toString();
            }
            //计算之后，清空该type缓存的统计数据
            reset(type, false);
            if (TextUtils.isEmpty(scores)) {
                return null;
            }
            return scores;
        }
    }

    public final void saveState() {
        synchronized (SmoothnessEventHandler.class) {
            JSONObject allJsonObject = new JSONObject();
            // Types with no ids produce an empty object and are left out; the saved shape maps
            // each type to its ids, and each id to its two totals.
            for (UnitTypeController uic : (Collection<UnitTypeController>) controllers.values()) {
                JSONObject oneTypeJsonObject = new JSONObject();
                uic.saveState(oneTypeJsonObject);
                if (oneTypeJsonObject.length() > 0) {
                    try {
                        allJsonObject.put(uic.typeId, oneTypeJsonObject);
                    } catch (JSONException e) {
                        LoggerFactory.getTraceLogger().error("SmoothnessEventHandler", "saveState error", e);
                    }
                }
            }
            // apply() writes asynchronously, so the stored string can briefly trail the in-memory
            // state.
            APMUtil.getSharedPreferences(context).edit().putString("UNIT_FLUENCY_STATE", allJsonObject.toString()).apply();
        }
    }

    /**
     * @param type  要清空的类型
     * @param resetAll 删除所有数据
     */
    public final void reset(String type, boolean resetAll) {
        synchronized (SmoothnessEventHandler.class) {
            // Each controller's entries are zeroed before the map is cleared; the type argument is
            // ignored when resetAll is true.
            if (resetAll) {
                for (UnitTypeController con : (Collection<UnitTypeController>) controllers.values()) {
                    con.reset();
                }
                controllers.clear();
            } else {
                UnitTypeController con = (UnitTypeController) controllers.get(type);
                if (con != null) {
                    con.reset();
                }
                controllers.remove(type);
            }
            // Saving after the clear rewrites the stored state without the removed types; only a
            // full reset moves the reset time that restoreState checks.
            saveState();
            if (resetAll) {
                SharedPreferences.Editor editor = APMUtil.getSharedPreferences(context).edit();
                editor.putLong("UNIT_FLUENCY_LAST_RESET_TIME", System.currentTimeMillis());
                editor.apply();
            }
        }
    }
}
