package com.alipay.mobile.security.faceauth.circle.protocol;

/**
 * The texts the server sends for the capture screen: the dialogs for each failure and the bottom
 * tips.
 */
public class FaceTips {
    private AlertConfig unsurpportAlert;
    private AlertConfig failAlert;
    private AlertConfig timeoutAlert;
    private AlertConfig networkErrorAlert;
    private AlertConfig interruptAlert;
    private AlertConfig exitAlert;
    private AlertConfig cameraNoPermissionAlert;
    private AlertConfig systemVersionErrorAlert;
    private AlertConfig systemErrorAlert;
    private AlertConfig limitAlert;
    private String brandTip;
    private String stopScanTip;

    public AlertConfig getUnsurpportAlert() {
        return unsurpportAlert;
    }

    public void setUnsurpportAlert(AlertConfig unsurpportAlert) {
        this.unsurpportAlert = unsurpportAlert;
    }

    public AlertConfig getFailAlert() {
        return failAlert;
    }

    public void setFailAlert(AlertConfig failAlert) {
        this.failAlert = failAlert;
    }

    public AlertConfig getTimeoutAlert() {
        return timeoutAlert;
    }

    public void setTimeoutAlert(AlertConfig timeoutAlert) {
        this.timeoutAlert = timeoutAlert;
    }

    public AlertConfig getNetworkErrorAlert() {
        return networkErrorAlert;
    }

    public void setNetworkErrorAlert(AlertConfig networkErrorAlert) {
        this.networkErrorAlert = networkErrorAlert;
    }

    public AlertConfig getInterruptAlert() {
        return interruptAlert;
    }

    public void setInterruptAlert(AlertConfig interruptAlert) {
        this.interruptAlert = interruptAlert;
    }

    public AlertConfig getExitAlert() {
        return exitAlert;
    }

    public void setExitAlert(AlertConfig exitAlert) {
        this.exitAlert = exitAlert;
    }

    public AlertConfig getCameraNoPermissionAlert() {
        return cameraNoPermissionAlert;
    }

    public void setCameraNoPermissionAlert(AlertConfig cameraNoPermissionAlert) {
        this.cameraNoPermissionAlert = cameraNoPermissionAlert;
    }

    public AlertConfig getSystemVersionErrorAlert() {
        return systemVersionErrorAlert;
    }

    public void setSystemVersionErrorAlert(AlertConfig systemVersionErrorAlert) {
        this.systemVersionErrorAlert = systemVersionErrorAlert;
    }

    public AlertConfig getSystemErrorAlert() {
        return systemErrorAlert;
    }

    public void setSystemErrorAlert(AlertConfig systemErrorAlert) {
        this.systemErrorAlert = systemErrorAlert;
    }

    public AlertConfig getLimitAlert() {
        return limitAlert;
    }

    public void setLimitAlert(AlertConfig limitAlert) {
        this.limitAlert = limitAlert;
    }

    public String getBrandTip() {
        return brandTip;
    }

    public void setBrandTip(String brandTip) {
        this.brandTip = brandTip;
    }

    public String getStopScanTip() {
        return stopScanTip;
    }

    public void setStopScanTip(String stopScanTip) {
        this.stopScanTip = stopScanTip;
    }
}
