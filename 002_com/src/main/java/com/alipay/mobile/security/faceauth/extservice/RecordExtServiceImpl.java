package com.alipay.mobile.security.faceauth.extservice;

import android.content.Context;

import com.alipay.mobile.security.bio.service.BioServiceManager;

import java.util.Map;

/**
 * Implements RecordExtService by forwarding every call to an inner RecordServiceImpl, which
 * onCreate builds and starts with the same manager.
 */
public class RecordExtServiceImpl extends RecordExtService {
    /**
     * srmi is null until onCreate runs, so any getter, setter, write or onDestroy called before
     * that throws NullPointerException.
     */
    RecordExtService srmi = null;
    /**
     * Filled in from the manager's application context in onCreate.
     */
    private Context context = null;

    public String getRetryID() {
        return this.srmi.getRetryID();
    }

    public String getUniqueID() {
        return this.srmi.getUniqueID();
    }

    public void onCreate(BioServiceManager bioServiceManager) {
        this.context = bioServiceManager.getBioApplicationContext();
        // Each onCreate call builds a new inner instance and replaces any earlier one. The manager
        // is then handed on so the inner service's own lifecycle starts as well.
        this.srmi = new RecordServiceImpl();
        this.srmi.onCreate(bioServiceManager);
    }

    public void onDestroy() {
        // Forwards teardown to the inner service, but srmi still points to it afterwards.
        this.srmi.onDestroy();
    }

    public void setExtProperty(Map map) {
        this.srmi.setExtProperty(map);
    }

    public void setRetryID(String str) {
        this.srmi.setRetryID(str);
    }

    public void setUniqueID(String str) {
        this.srmi.setUniqueID(str);
    }

    public void write(RecordExtAction recordExtAction) {
        this.srmi.write(recordExtAction);
    }

    public void write(RecordExtAction recordExtAction, Map map) {
        this.srmi.write(recordExtAction, map);
    }
}
