/*
 * Maps integer action codes to fixed tracking records and sends one behavior-log entry per known
 * code through the platform behavior logger. Each write overload looks up the code in the table
 * built by the no-arg constructor and writes a debug line. For a known code it fills a Behavor
 * with the record's four fields, the shared unique ID as param1, the caller's param2, extra
 * key/value pairs, and a per-instance sequence number as param3. Unknown codes produce only debug
 * output and are otherwise ignored. The unique ID is a static shared by all instances: the Map
 * constructor creates it if none exists yet, and setUniqueID replaces it.
 */
package com.alipay.android.phone.falcon.idcard.detector.record;

import com.alipay.android.phone.falcon.idcard.detector.DetectLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.security.faceauth.model.MetaRecord;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * 生命周期内安全紧要行为事件记录服务
 */
public class RecordServiceImpl implements RecordService {

    /**
     * Lookup table from Integer action code to MetaRecord, filled once by the no-arg constructor
     * and only read afterwards; a code absent from it makes every write overload send nothing.
     */
    Hashtable            actionMaps;
    /**
     * Per-instance counter that is sent in param3 unless the caller gives its own param3. It
     * advances only when a record is actually sent, so unknown ids do not use up a number.
     */
    private int          nSequenceID     = 0;

    /**
     * Shared by all instances; the literal text "null" marks that no ID has been made yet, and the
     * Map constructor checks for that exact string rather than a Java null.
     */
    private static String mUniqueID        = "null";
    /**
     * Default extras, attached only by write(int, String) and therefore by write(int) and by
     * specialWrite with zero or one param; the other overloads use the map passed to them instead.
     */
    private Map          mExtParam1        = null;

    public RecordServiceImpl() {

        // The table is an anonymous Hashtable subclass filled by its instance initializer; int
        // keys are boxed to Integer, so the int passed to write boxes the same way and matches by
        // value.
        actionMaps = new Hashtable() {
            private static final long serialVersionUID = 1;
            {
                // A later put with a key already present would replace the earlier record, so a
                // new code must use a key not yet in this list.
                put(3000, new MetaRecord("QI-ZJB-150910-01", "event", "20001111", "face-entry", ""));
                put(2001, new MetaRecord("QI-ZJB-150910-02", "event", "20001111", "face-camera", ""));
                put(3001, new MetaRecord("QI-ZJB-150910-03", "event", "20001111", "face-auto-detection", ""));
                put(2002, new MetaRecord("QI-ZJB-150910-04", "event", "20001111", "face-auto-algorithm", ""));
                put(3002, new MetaRecord("QI-ZJB-150910-05", "clicked", "20001111", "face-auto-cancel", ""));
                put(3003, new MetaRecord("QI-ZJB-150910-06", "event", "20001111", "face-auto-manualtime", ""));
                put(1001, new MetaRecord("QI-ZJB-150910-07", "event", "20001111", "face-auto-result", ""));
                put(3030, new MetaRecord("QI-ZJB-150910-08", "clicked", "20001111", "face-auto-success-cancel", ""));
                put(3004, new MetaRecord("QI-ZJB-150910-09", "clicked", "20001111", "face-auto-success-remark", ""));
                put(3005, new MetaRecord("QI-ZJB-150910-10", "clicked", "20001111", "face-auto-success-continue", ""));
                put(3006, new MetaRecord("QI-ZJB-150910-11", "event", "20001111", "face-auto-cardtime", ""));
                put(3007, new MetaRecord("QI-ZJB-150910-12", "clicked", "20001111", "face-auto-nocard-iknow", ""));
                put(3031, new MetaRecord("QI-ZJB-150910-13", "clicked", "20001111", "face-auto-nocard-cancel", ""));

                put(3008, new MetaRecord("QI-ZJB-150910-14", "clicked", "20001111", "face-manual-needphoto-to", ""));
                put(3009, new MetaRecord("QI-ZJB-150910-15", "clicked", "20001111", "face-manual-needphoto-cancel", ""));
                put(3010, new MetaRecord("QI-ZJB-150910-16", "clicked", "20001111", "face-manual-photo", ""));
                put(3032, new MetaRecord("QI-ZJB-150910-17", "clicked", "20001111", "face-manual-cancel", ""));
                put(1002, new MetaRecord("QI-ZJB-150910-18", "event", "20001111", "face-manual-result", ""));
                put(3011, new MetaRecord("QI-ZJB-150910-19", "clicked", "20001111", "face-manual-success-remark", ""));
                put(3033, new MetaRecord("QI-ZJB-150910-20", "clicked", "20001111", "face-manual-success-cancel", ""));
                put(3034, new MetaRecord("QI-ZJB-150910-21", "clicked", "20001111", "face-manual-success-continus", ""));
                put(3012, new MetaRecord("QI-ZJB-150910-22", "event", "20001111", "emblem-auto-detection", ""));
                put(2003, new MetaRecord("QI-ZJB-150910-23", "event", "20001111", "emblem-auto-algorithm", ""));
                put(3013, new MetaRecord("QI-ZJB-150910-24", "clicked", "20001111", "emblem-auto-cancel", ""));
                put(3014, new MetaRecord("QI-ZJB-150910-25", "event", "20001111", "emblem-auto-manualtime", ""));
                put(1003, new MetaRecord("QI-ZJB-150910-26", "event", "20001111", "emblem-auto-result", ""));

                put(3035, new MetaRecord("QI-ZJB-150910-27", "clicked", "20001111", "emblem-auto-success-cancel", ""));

                put(3015, new MetaRecord("QI-ZJB-150910-28", "clicked", "20001111", "emblem-auto-success-remark", ""));
                put(1004, new MetaRecord("QI-ZJB-150910-29", "clicked", "20001111", "emblem-auto-success-finish", ""));
                put(3016, new MetaRecord("QI-ZJB-150910-30", "clicked", "20001111", "emblem-auto-cardtime", ""));
                put(3017, new MetaRecord("QI-ZJB-150910-31", "clicked", "20001111", "emblem-auto-nocard-iknow", ""));
                put(3036, new MetaRecord("QI-ZJB-150910-32", "clicked", "20001111", "emblem-auto-nocard-cancel", ""));
                put(3018, new MetaRecord("QI-ZJB-150910-33", "clicked", "20001111", "emblem-manual-needphoto-to", ""));
                put(3019, new MetaRecord("QI-ZJB-150910-34", "clicked", "20001111", "emblem-manual-needphoto-cancel", ""));
                put(3020, new MetaRecord("QI-ZJB-150910-35", "clicked", "20001111", "emblem-manual-photo", ""));
                put(3037, new MetaRecord("QI-ZJB-150910-36", "clicked", "20001111", "emblem-manual-cancel", ""));
                put(1005, new MetaRecord("QI-ZJB-150910-37", "clicked", "20001111", "emblem-manual-result", ""));
                put(3021, new MetaRecord("QI-ZJB-150910-38", "clicked", "20001111", "emblem-manual-success-remark", ""));
                put(3038, new MetaRecord("QI-ZJB-150910-39", "clicked", "20001111", "emblem-manual-success-cancel", ""));
                put(1009, new MetaRecord("QI-ZJB-150910-40", "event", "20001111", "emblem-manual-success-finish", ""));

                put(3022, new MetaRecord("QI-ZJB-150910-41", "clicked", "20001111", "tem-entry", ""));
                put(2004, new MetaRecord("QI-ZJB-150910-42", "event", "20001111", "tem-camera", ""));
                put(2005, new MetaRecord("QI-ZJB-150910-43", "event", "20001111", "tem-auto-algorithm", ""));
                put(3024, new MetaRecord("QI-ZJB-150910-44", "clicked", "20001111", "tem-auto-cancel", ""));
                put(3054, new MetaRecord("QI-ZJB-150910-45", "event", "20001111", "tem-auto-manualtime", ""));
                put(3055, new MetaRecord("QI-ZJB-150910-46", "event", "20001111", "tem-auto-result", ""));
                put(3056, new MetaRecord("QI-ZJB-150910-47", "clicked", "20001111", "tem-auto-success-cancel", ""));
                put(3057, new MetaRecord("QI-ZJB-150910-48", "clicked", "20001111", "tem-auto-success-remark", ""));
                put(1010, new MetaRecord("QI-ZJB-150910-49", "clicked", "20001111", "tem-auto-success-finish", ""));
                put(3058, new MetaRecord("QI-ZJB-150910-50", "event", "20001111", "tem-auto-cardtime", ""));

                put(3059, new MetaRecord("QI-ZJB-150910-51", "clicked", "20001111", "tem-manual-photo", ""));
                put(3060, new MetaRecord("QI-ZJB-150910-52", "clicked", "20001111", "tem-manual-cancle", ""));
                put(1012, new MetaRecord("QI-ZJB-150910-53", "event", "20001111", "tem-manual-result", ""));
                put(3062, new MetaRecord("QI-ZJB-150910-54", "clicked", "20001111", "tem-manual-success-remark", ""));
                put(3063, new MetaRecord("QI-ZJB-150910-55", "clicked", "20001111", "tem-manual-success-cancel", ""));
                put(1011, new MetaRecord("QI-ZJB-150910-56", "clicked", "20001111", "tem-manual-success-finish", ""));

                put(3043, new MetaRecord("QI-ZJB-150910-57", "event", "20001111", "sdk-exit", ""));
                put(3044, new MetaRecord("QI-ZJB-150910-58", "event", "20001111", "sdk-entry", ""));
                put(3045, new MetaRecord("QI-ZJB-150910-59", "event", "20001111", "image-oversize", ""));

                put(3046, new MetaRecord("QI-ZJB-150910-60", "clicked", "20001111", "face-auto-manualtime-again", ""));
                put(3047, new MetaRecord("QI-ZJB-150910-61", "event", "20001111", "face-auto-manualtime-twice", ""));
                put(3048, new MetaRecord("QI-ZJB-150910-62", "clicked", "20001111", "face-auto-manualtime-twice-again", ""));
                put(3049, new MetaRecord("QI-ZJB-150910-63", "clicked", "20001111", "face-auto-manualtime-twice-ka", ""));

                put(3050, new MetaRecord("QI-ZJB-150910-64", "event", "20001111", "emblem-auto-manualtime-twice", ""));
                put(3051, new MetaRecord("QI-ZJB-150910-65", "clicked", "20001111", "emblem-auto-manualtime-again", ""));
                put(3052, new MetaRecord("QI-ZJB-150910-66", "clicked", "20001111", "emblem-auto-manualtime-twice-again", ""));
                put(3053, new MetaRecord("QI-ZJB-150910-67", "clicked", "20001111", "emblem-auto-manualtime-twice-ka", ""));

                put(3064, new MetaRecord("QI-ZJB-150910-68", "event", "20001111", "tem-auto-manualtime-twice", ""));
                put(3065, new MetaRecord("QI-ZJB-150910-69", "clicked", "20001111", "tem-auto-manualtime-again", ""));
                put(3066, new MetaRecord("QI-ZJB-150910-70", "clicked", "20001111", "tem-auto-manualtime-twice-again", ""));
                put(3067, new MetaRecord("QI-ZJB-150910-71", "clicked", "20001111", "tem-auto-manualtime-twice-ka", ""));

                put(3068, new MetaRecord("QI-ZJB-150910-72", "event", "20001111", "tem-auto-detection", ""));
                put(4063, new MetaRecord("QI-ZJB-151228-63", "event", "20001111", "algorithm-switch", ""));
                put(4064, new MetaRecord("QI-ZJB-150910-73", "event", "20001111", "bis-config", ""));
                put(4065, new MetaRecord("QI-ZJB-150910-74", "event", "20001111", "system-cut-beh", ""));
            }
        };
    }

    /**
     * Builds the table through this(), keeps the given map as the default extras, and creates the
     * shared unique ID only if no instance has created it yet; later Map-constructed instances
     * reuse that same ID.
     */
    public RecordServiceImpl(Map extParm) {
        this();
        mExtParam1 = extParm;

        if ("null".equals(mUniqueID)) {
            // The hashed input is the millis followed by a random suffix in [0, 10000), so the ID
            // does not vary only with the clock.
            mUniqueID = SignHelper.SHA1(String.valueOf(System.currentTimeMillis())
                                    + new Random().nextInt(10000));
        }
        // Each instance numbers from 0, so two instances sharing one unique ID can send the same
        // param3 values.
        nSequenceID = 0;
    }

    /**
     * Copies each entry into the Behavor as strings; a null map adds nothing, and entries whose
     * key or value is null are skipped rather than having toString called on null.
     */
    private void addExtParam(Behavor behavor, Map extParam){
        if (null != extParam) {
            Iterator it = extParam.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry) it.next();
                Object key = pairs.getKey();
                Object value = pairs.getValue();
                if (null != key && null != value) {
                    behavor.addExtParam(key.toString(), value.toString());
                }
            }
        }
    }
    
    /**
     * Sends the current count and then advances it, so the first record sent carries "0", the
     * second "1", and so on.
     */
    private void addSeqenceExtParm(Behavor behavor) {
        behavor.setParam3(String.valueOf(nSequenceID));
        nSequenceID++;
    }

    //当前进程生命周期内唯一ID
    public String getUniqueID() {
        // Returns the static ID, which reads "null" on a no-arg instance until a Map constructor
        // or setUniqueID has run somewhere in the process.
        return mUniqueID;
    }
    
    /**
     * Replaces the default extras for later write(int, String) calls; passing null turns them off.
     */
    public void setExtProperty(Map extParm) {
        mExtParam1 = extParm;
    }

    /**
     * Unlike the Map constructor, this always makes a new ID, which changes param1 for records
     * sent afterwards by every instance.
     */
    public void setUniqueID() {
        Random rand = new Random();
        mUniqueID = SignHelper.SHA1(String.valueOf(System.currentTimeMillis()) + rand.nextInt(10000));
        DetectLog.d("mUniqueID:" + mUniqueID);
    }

    /**
     * Picks an overload by argument count: none or a null array sends with an empty param2, one
     * fills param2, and two fill param2 and param3 through write(int, String, String). Three or
     * more reach default and send nothing, so the sequence does not advance.
     */
    public void specialWrite(int actionId, String... params) {
        int len = params != null ? params.length : 0;

        switch(len) {
            case 0:
                write(actionId);
                break;
            case 1:
                write(actionId, params[0]);
                break;
            case 2:
                write(actionId, params[0], params[1]);
                break;
            default:
                break;
        }
    }

    /**
     * Sends an empty param2 together with the instance's default extras.
     */
    public void write(int actionId) {
        write(actionId, "");
    }

    /**
     * Takes param2 from the caller and the extras from mExtParam1.
     */
    public void write(int actionId, String sParam2) {
        MetaRecord metaRecord = null;
        metaRecord = (MetaRecord) actionMaps.get(actionId);
        if (metaRecord != null) {
            DetectLog.i(metaRecord.getCaseID() + " " + metaRecord.getActionID() + " "
                        + metaRecord.getAppID() + " " + metaRecord.getSeedID() + " " + mUniqueID
                        + " param2:" + sParam2);
        }
        // Logged even for unknown codes; it shows the number the next sent record will carry,
        // because addSeqenceExtParm increments only after setting param3.
        DetectLog.i("Sequence: " + nSequenceID);
        if (metaRecord != null) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID(metaRecord.getCaseID());
            behavor.setTrackId(metaRecord.getActionID());
            behavor.setAppID(metaRecord.getAppID());
            behavor.setSeedID(metaRecord.getSeedID());
            behavor.setParam1(mUniqueID);  //本次唯一ID
            behavor.setParam2(sParam2);
            // The sequence step sits inside the metaRecord check, so only codes found in the table
            // use up a number.
            addExtParam(behavor, mExtParam1);
            addSeqenceExtParm(behavor);
            // Routing depends only on the record's action ID string: "clicked" goes to click,
            // "openPage" goes to openPage, and any other value, including "event", goes to event
            // with a null first argument.
            if ("clicked".equals(behavor.getTrackId())) {
                LoggerFactory.getBehavorLogger().click(behavor);
            } else if ("openPage".equals(behavor.getTrackId())) {
                LoggerFactory.getBehavorLogger().openPage(behavor);
            } else {
                LoggerFactory.getBehavorLogger().event(null, behavor);
            }
        }
    }

    /**
     * Same flow as write(int, String), but the extras come from extParam and mExtParam1 is not
     * used. Example: with nSequenceID at 4 and sParam3 "x", this record carries "x" and the next
     * one carries "5"; a null or empty sParam3 sends "4".
     */
    public void write(int actionId, String sParam2, String sParam3, Map extParam){
        MetaRecord metaRecord = null;
        metaRecord = (MetaRecord) actionMaps.get(actionId);
        if (metaRecord != null) {
            DetectLog.i(metaRecord.getCaseID() + " " + metaRecord.getActionID() + " "
                        + metaRecord.getAppID() + " " + metaRecord.getSeedID() + " " + mUniqueID
                        + " param2:" + sParam2 + " param3:" + sParam3);
        }
        DetectLog.i("Sequence: " + nSequenceID);
        if (metaRecord != null) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID(metaRecord.getCaseID());
            behavor.setTrackId(metaRecord.getActionID());
            behavor.setAppID(metaRecord.getAppID());
            behavor.setSeedID(metaRecord.getSeedID());
            behavor.setParam1(mUniqueID);  //本次唯一ID
            behavor.setParam2(sParam2);
            // A null extParam adds no extras at all, not even the defaults.
            addExtParam(behavor, extParam);
            addSeqenceExtParm(behavor);
            // A caller's own param3 is sent in place of the sequence number, which still advances.
            if (sParam3 != null && sParam3.length() > 0) {
                behavor.setParam3(sParam3);
            }
            if ("clicked".equals(behavor.getTrackId())) {
                LoggerFactory.getBehavorLogger().click(behavor);
            } else if ("openPage".equals(behavor.getTrackId())) {
                LoggerFactory.getBehavorLogger().openPage(behavor);
            } else {
                LoggerFactory.getBehavorLogger().event(null, behavor);
            }
        }
    }

    /**
     * Passes a null extras map, so records sent this way carry no extras, not even mExtParam1.
     */
    public void write(int actionId, String sParam2, String sParam3) {
        write(actionId, sParam2, sParam3, null);
    }

    /**
     * extParamMap must not be null, because its entries are iterated for the debug log before the
     * lookup result is checked. Its keys and values must be Strings or null, since that log line
     * casts them. The same map then supplies the extras in place of mExtParam1.
     */
    public void write(int actionId, String sParam2, Map extParamMap) {
        MetaRecord metaRecord = null;
        metaRecord = (MetaRecord) actionMaps.get(actionId);
        if (metaRecord != null) {
            DetectLog.i(metaRecord.getCaseID() + " " + metaRecord.getActionID() + " "
                        + metaRecord.getAppID() + " " + metaRecord.getSeedID() + " " + mUniqueID
                        + " param2:" + sParam2);
        }
        DetectLog.i("Sequence: " + nSequenceID);

        // Runs for unknown codes too, so a non-String key or value throws here even when nothing
        // would be sent.
        Iterator it = extParamMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            DetectLog.i(" param3: " + " Key = " + (String) pairs.getKey() + ", Value = "
                        + (String) pairs.getValue());
        }

        if (metaRecord != null) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID(metaRecord.getCaseID());
            behavor.setTrackId(metaRecord.getActionID());
            behavor.setAppID(metaRecord.getAppID());
            behavor.setSeedID(metaRecord.getSeedID());
            behavor.setParam1(mUniqueID);  //本次唯一ID
            behavor.setParam2(sParam2);
            // Entries with a null key or value were printed above but are skipped here.
            addExtParam(behavor, extParamMap);
            addSeqenceExtParm(behavor);
            if ("clicked".equals(behavor.getTrackId())) {
                LoggerFactory.getBehavorLogger().click(behavor);
            } else if ("openPage".equals(behavor.getTrackId())) {
                LoggerFactory.getBehavorLogger().openPage(behavor);
            } else {
                LoggerFactory.getBehavorLogger().event(null, behavor);
            }
        }
    }
}
