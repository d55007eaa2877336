/*
 * Captures one snapshot of wallet version, user id, device model, manufacturer, OS level and time
 * by calling each of the service's read methods once in the constructor. The values are not
 * refreshed afterwards.
 */
package com.alipay.android.phone.easyab.core;

public class InherentProperties {

    public String walletVersion;  // 钱包版本号

    public String userId; // 当前用户id

    public String model;  // 手机型号

    public String manufacturer; // 手机生产厂商

    public int osLevel; // android操作系统的版本

    public long operationTime; // 当前时间

    public InherentProperties(AbTestService abTestTestService){
        this.walletVersion = abTestTestService.readWalletVersion();
        this.userId = abTestTestService.readCurUserId();
        this.model = abTestTestService.readDeviceModel();
        this.manufacturer = abTestTestService.readDeviceManufacturer();
        this.osLevel = abTestTestService.readOsLevel();
        this.operationTime = abTestTestService.readOperationTime();
    }

}
