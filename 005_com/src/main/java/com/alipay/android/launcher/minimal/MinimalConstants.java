package com.alipay.android.launcher.minimal;

/**
 * <p>
 * 极简模式关键字
 * </p>
 */
public class MinimalConstants {
    /**
     * 极简status:初始
     */
    public static final String WALLET_INIT = "wallet_init";
    /**
     * 极简status:中老人普通模式
     */
    public static final String WALLET_SIMPLE_GENERAL = "wallet_simple_general";
    /**
     * 极简status:老人模式
     */
    public static final String WALLET_SIMPLE_OLD = "wallet_simple_old";
    /**
     * 极简status:中青年普通模式
     */
    public static final String WALLET_SIMPLE_YOUNG = "wallet_simple_young";
    /**
     * 极简status:标准模式
     */
    public static final String WALLET_STANDARD = "wallet_standard";
    /**
     * 极简模式key
     */
    public static final String MINIMAL_STATUS = "minimalStatus";
    /**
     * 切换极简状态的Intent action
     */
    public static final String CHANGE_MINIMAL_STATUS_INTENT = "com.alipay.android.phone.businesscommon.tablauncher.CHANGE_MINIMAL_STATUS";
}
