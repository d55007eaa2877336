/*
 * Turns event IDs into VerifyBehavior log entries and sends them to a MonitorLogService. Each
 * write looks up the MetaRecord in the inherited metaRecords table and copies its fields into the
 * behavior. It puts this instance's ID in param1 and the caller's strings in param2 and param3,
 * then adds the string form of each entry in extProperty and in any per-call map. An event ID with
 * no table entry produces nothing. The class declares its own uniqueID and extProperty, which hide
 * the parent's fields, and overrides the getters and setters so they work on these copies.
 */
package com.alipay.mobile.security.faceauth.biz;

import com.alipay.mobile.security.bio.log.BehaviourIdEnum;
import com.alipay.mobile.security.bio.log.VerifyBehavior;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.local.monitorlog.MonitorLogService;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.SignHelper;
import com.alipay.mobile.security.faceauth.model.MetaRecord;

import java.util.Map;
import java.util.Set;

public class VerifyRecordServiceImpl extends RecordServiceImpl{

    /**
     * The parent's initializer also runs and computes its own hash, so an instance holds two IDs.
     * Only this one is returned, set and written to logs.
     */
    private String uniqueID = "";

    private Map    extProperty = null;

    /**
     * Fetched once in the constructor and may be null. In that case each write logs an error
     * instead of sending the behavior.
     */
    private final MonitorLogService monitorLogService;

    {
        uniqueID = SignHelper.SHA1(System.currentTimeMillis() + "" + new java.util.Random().nextInt(10000));
    }

    public VerifyRecordServiceImpl() {
        // The result of BioServiceManager.getCurrentInstance() is used without a null check, so a
        // current manager must exist before construction.
        monitorLogService = BioServiceManager.getCurrentInstance().getBioService(MonitorLogService.class);
    }

    public VerifyRecordServiceImpl(Map extProperty){
        this.extProperty = extProperty;
        monitorLogService = BioServiceManager.getCurrentInstance().getBioService(MonitorLogService.class);
    }

    /**
     * Does nothing for a null map and skips entries whose key or value is null. Keys and values
     * are added through toString. For example, {"a": 1, "b": null} adds only "a" -> "1".
     */
    private static void addBehaviorParams(VerifyBehavior behavior, Map extParams) {
        Object key, value;
        if(extParams != null){
            Set<Map.Entry> entrys = extParams.entrySet();
            for(Map.Entry entry : entrys){
                key = entry.getKey();
                value = entry.getValue();
                if(key != null && value != null)
                    behavior.addExtParam(key.toString(), value.toString());
            }
        }
    }


    @Override
    public String getUniqueID() {
        return uniqueID;
    }

    @Override
    public void setExtProperty(Map extProperty) {
        this.extProperty = extProperty;
    }

    @Override
    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    /**
     * Writes the event with up to two of the given params; more are ignored.
     * @param EventID
     * @param args
     */
    public void specialWrite(int EventID, String... args){
        // A null varargs array counts as zero arguments. Three or more arguments reach the default
        // branch, and nothing is written at all. For example, specialWrite(3001, "a", "b", "c")
        // logs no event.
        switch (args == null ? 0 : args.length) {
            case 0:
                write(EventID);
                break;
            case 1:
                write(EventID, args[0]);
                break;
            case 2:
                write(EventID, args[0], args[1]);
                break;
            default: break;
        }
    }

    @Override
    public void write(int EventID) {
        // Passing "" makes the behavior's param2 an empty string rather than null.
        write(EventID, "");
    }

    @Override
    public void write(int EventID, String param1) {
        // Hashtable.get autoboxes the int. An unknown ID returns null, and both null checks below
        // then skip the method's work.
        MetaRecord metaRecord = (MetaRecord) metaRecords.get(EventID);
        if (metaRecord != null) {
            BioLog.i("RecordServiceImpl:" + metaRecord.toString());
        }

        if (metaRecord != null) {
            VerifyBehavior logBehivor= new VerifyBehavior();
            logBehivor.setUserCaseID(metaRecord.getCaseID());

            String behaviorID = metaRecord.getActionID();
            logBehivor.setAppID(metaRecord.getAppID());
            logBehivor.setSeedID(metaRecord.getSeedID());

            // Each entry from one instance carries the same ID in param1, so the entries can be
            // grouped by it.
            logBehivor.setParam1(uniqueID);
            logBehivor.setParam2(param1);

            logBehivor.setBizType(metaRecord.getBizType());

            logBehivor.setLoggerLevel(metaRecord.getPriority());

            // Only the instance-wide properties are added here; this overload has no per-call map.
            addBehaviorParams(logBehivor, extProperty);

            BehaviourIdEnum idEnum = BehaviourIdEnum.convert(behaviorID);

            if(monitorLogService == null)
                BioLog.e(new RuntimeException(getClass().getName() + ".write(" + metaRecord +") failed. MonitorLogService==null"));
            else
                monitorLogService.logBehavior(idEnum, logBehivor);
        }
    }

    @Override
    public void write(int EventID, String param1, String param2) {
        // The null map is skipped by addBehaviorParams, so only extProperty entries are added.
        write(EventID, param1, param2, null);
    }

    @Override
    public void write(int EventID, String param1, String param2, Map extParams) {
        MetaRecord metaRecord = (MetaRecord) metaRecords.get(EventID);
        if (metaRecord != null) {
            BioLog.i("RecordServiceImpl:" + metaRecord.toString());
        }

        if (metaRecord != null) {

            VerifyBehavior logBehivor= new VerifyBehavior();

            logBehivor.setUserCaseID(metaRecord.getCaseID());

            String behaviorID = metaRecord.getActionID();
            logBehivor.setAppID(metaRecord.getAppID());
            logBehivor.setSeedID(metaRecord.getSeedID());

            logBehivor.setParam1(uniqueID);
            logBehivor.setParam2(param1);
            // param3 is set only in this overload; the one-parameter path leaves it unset.
            logBehivor.setParam3(param2);

            logBehivor.setBizType(metaRecord.getBizType());

            logBehivor.setLoggerLevel(metaRecord.getPriority());

            // The instance-wide properties are added first and the per-call entries second.
            addBehaviorParams(logBehivor, extProperty);

            addBehaviorParams(logBehivor, extParams);

            BehaviourIdEnum idEnum = BehaviourIdEnum.convert(behaviorID);

            if(monitorLogService == null)
                BioLog.e(new RuntimeException(getClass().getName() + ".write(" + metaRecord +") failed. MonitorLogService==null"));
            else
                monitorLogService.logBehavior(idEnum, logBehivor);
        }
    }

}
