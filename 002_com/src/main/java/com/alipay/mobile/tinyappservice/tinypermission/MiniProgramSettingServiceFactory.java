package com.alipay.mobile.tinyappservice.tinypermission;

/**
 * Hands out the one MiniProgramSettingService of the process.
 */
public final class MiniProgramSettingServiceFactory {
    private static final MiniProgramSettingService SETTING_SERVICE = new MiniProgramSettingService();

    public static MiniProgramSettingService getSettingServiceService() {
        return SETTING_SERVICE;
    }
}
