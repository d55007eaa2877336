/*
 * Groups four integer switches, each with a default: record 1, uploadMonitorPic 0,
 * cameraviewrotation 1 and faceBorder 0.
 */
package com.alipay.mobile.security.faceauth.config;

public class SwitchNetConfig {
    /**
     * cameraviewrotation and faceBorder are public, so they can be written directly without the
     * setters. record and uploadMonitorPic can only be reached through their accessors.
     */
    public int cameraviewrotation;
    public int faceBorder;
    private int record;
    private int uploadMonitorPic;

    public SwitchNetConfig() {
        this.record = 1;
        this.uploadMonitorPic = 0;
        this.cameraviewrotation = 1;
        this.faceBorder = 0;
    }

    public int getCameraviewrotation() {
        return this.cameraviewrotation;
    }

    public int getFaceBorder() {
        return this.faceBorder;
    }

    public int getRecord() {
        return this.record;
    }

    public int getUploadMonitorPic() {
        return this.uploadMonitorPic;
    }

    /**
     * The setters accept any int, so nothing limits a switch to 0 or 1.
     */
    public void setCameraviewrotation(int i) {
        this.cameraviewrotation = i;
    }

    public void setFaceBorder(int i) {
        this.faceBorder = i;
    }

    public void setRecord(int i) {
        this.record = i;
    }

    public void setUploadMonitorPic(int i) {
        this.uploadMonitorPic = i;
    }
}
