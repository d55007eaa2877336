/*
 * Holds the item count for the grouped profile display. The value is read once, at construction,
 * from the social config manager, with a default of 7, and then logged.
 */
package com.alipay.android.phone.wallet.profileapp.support;

import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;

/**
 * Configurations for profile.
 *
 */
public final class ProfileConfig {

    /**
     * 分组显示逻辑需要配置多少项
     */
    public int profileNum;

    public ArrayList cachedList;

    private ProfileConfig() {
        profileNum = SocialConfigManager.getInstance().getInt("SOCIAL_PROFILE_NUM", 7);
        SocialLogger.info("pfap_SCM", "SOCIAL_PROFILE_NUM : " + profileNum);
    }

    /**
     * The marker argument is unused. This constructor lets the holder in the same package create
     * an instance while the no-argument constructor stays private.
     */
    ProfileConfig(byte marker) {
        this();
    }
}
