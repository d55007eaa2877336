package com.alipay.mobile.commonbiz.valve;

import android.app.Application;

import com.alipay.mobile.base.config.ConfigService;

/**
 * Runs the three directory steps on whatever thread executes it.
 */
final class DirectoryMoveInitTask implements Runnable {
    final Application application;
    final ConfigService configService;
    final DirectoryMoveValue directoryMoveValue;

    DirectoryMoveInitTask(DirectoryMoveValue directoryMoveValue2, Application application2, ConfigService configService2) {
        this.directoryMoveValue = directoryMoveValue2;
        this.application = application2;
        this.configService = configService2;
    }

    /**
     * The steps always run in this order: create the .nomedia file, copy the nebula downloads, then
     * delete old upgrade packages, the last two with the same config service.
     */
    public final void run() {
        DirectoryMoveValue.createNoMediaFile(this.application);
        DirectoryMoveValue.moveNebulaDownload(this.application, this.configService);
        DirectoryMoveValue.deleteUpgradePkg(this.directoryMoveValue, this.application, this.configService);
    }
}
