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
     * The steps always run in this order: prepare the directories, apply the config, then move the
     * directories with the same config service.
     */
    public final void run() {
        DirectoryMoveValue.prepareDirectories(this.application);
        DirectoryMoveValue.applyConfig(this.application, this.configService);
        this.directoryMoveValue.moveDirectories(this.application, this.configService);
    }
}
