package com.alipay.android.phone.scancode.sdk;

public class ScanSdkExportService$CheckInfo {
    public String scene;
    public String sceneChannelId;
}
