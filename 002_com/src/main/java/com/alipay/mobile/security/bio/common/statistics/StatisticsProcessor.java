package com.alipay.mobile.security.bio.common.statistics;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes the records of one check to the behaviour log. init starts a check with its verify
 * token; every record then carries the action, the token, a sequence number, the global map and
 * its own parameters. release ends the check.
 */
public class StatisticsProcessor {
    private static StatisticsProcessor instance;

    private final Context context;
    private final Map<String, String> globalMap = new HashMap<String, String>();
    private String verifyToken;
    private int sequence;

    private StatisticsProcessor(Context context) {
        this.context = context;
    }

    public static synchronized StatisticsProcessor getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsProcessor(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Starts a new check: the token is kept, the sequence restarts and the global map is emptied.
     */
    public synchronized void init(String verifyToken) {
        this.verifyToken = verifyToken;
        this.sequence = 0;
        this.globalMap.clear();
    }

    /**
     * Adds to the parameters every later record carries; a null map changes nothing.
     */
    public synchronized void setGlobalMap(Map map) {
        if (map == null) {
            return;
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            globalMap.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }

    public void write(RecordExtAction action) {
        writeWithMap(action, null);
    }

    public void writeWithKey(RecordExtAction action, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        writeWithMap(action, map);
    }

    /**
     * keyValues alternate key and value; a trailing key without a value is dropped.
     */
    public void writeWithKeys(RecordExtAction action, String... keyValues) {
        Map<String, String> map = new HashMap<String, String>();
        if (keyValues != null) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        writeWithMap(action, map);
    }

    public synchronized void writeWithMap(RecordExtAction action, Map map) {
        Map<String, String> params = new HashMap<String, String>(globalMap);
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        sequence++;
        record(action, verifyToken, String.valueOf(sequence), params);
    }

    /**
     * Ends the check: token and global map are dropped until the next init.
     */
    public synchronized void release() {
        this.verifyToken = null;
        this.sequence = 0;
        this.globalMap.clear();
    }

    /**
     * One behaviour event: seed is the action, param1 the token, param2 the sequence, the map as
     * extra parameters.
     */
    static void record(RecordExtAction action, String token, String sequence, Map<String, String> params) {
        if (action == null) {
            return;
        }
        Behavor behavor = new Behavor();
        behavor.setSeedID(action.name());
        behavor.setParam1(token);
        behavor.setParam2(sequence);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            behavor.addExtParam(entry.getKey(), entry.getValue());
        }
        try {
            LoggerFactory.getBehavorLogger().event("event", behavor);
        } catch (Throwable t) {
            BioLog.e(t);
        }
    }
}
