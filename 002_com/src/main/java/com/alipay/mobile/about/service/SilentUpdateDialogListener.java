package com.alipay.mobile.about.service;

import com.alipay.mobile.framework.service.ext.about.UpdateServices;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

/**
 * Buttons of the dialog shown when a silently downloaded upgrade is ready. It behaves like the
 * normal update dialog, except that the confirm button installs the package already on the phone
 * through the SilentInstallListener instead of starting a download.
 */
public class SilentUpdateDialogListener extends UpdateDialogListener {

    /**
     * Told when the user chooses to install the silently downloaded package.
     */
    public interface SilentInstallListener {
        void clickSilentInstall();
    }

    private SilentInstallListener silentInstallListener;

    public SilentUpdateDialogListener(ClientUpgradeRes upgradeRes, UpdateServices updateServices, SilentInstallListener silentInstallListener) {
        super(upgradeRes, updateServices);
        this.silentInstallListener = silentInstallListener;
    }

    @Override
    public void startDownload() {
        if (silentInstallListener != null) {
            silentInstallListener.clickSilentInstall();
        }
    }
}
