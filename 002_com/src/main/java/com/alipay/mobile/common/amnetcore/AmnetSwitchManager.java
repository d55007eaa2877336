package com.alipay.mobile.common.amnetcore;

/**
 * The switches the long-link core asks the upper layer about. Until one is registered with
 * AmnetObj, its default manager answers every switch with the value the caller passes in.
 */
public interface AmnetSwitchManager {

    /**
     * Returns the switch under key, or defaultValue when it is not set.
     */
    <T> T pullSwitch(String key, T defaultValue);

    /**
     * Seconds a downgrade stays in force.
     */
    long downgradePeriod();

    boolean isEnableZstd();

    boolean isEnableShortLink();

    boolean isEnableSFC();

    boolean isEnableST();

    boolean isEnableInitMergeSync();

    boolean needCheckSpannerZstd();
}
