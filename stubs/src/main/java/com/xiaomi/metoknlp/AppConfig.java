// Stand-in for the location SDK config of a phone maker's push SDK (outside SDK; its config server
// is not reached here, so device reporting stays off and there is no base URL). Only the members
// the project calls.
package com.xiaomi.metoknlp;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return "";
    }

    public boolean isEnabled() {
        return false;
    }
}
