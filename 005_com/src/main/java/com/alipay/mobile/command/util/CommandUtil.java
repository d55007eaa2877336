package com.alipay.mobile.command.util;

/**
 * Helpers of the command center's environment.
 */
public class CommandUtil {

    /**
     * True only when the host package is one of the two wallet names, case ignored. CommandConfig
     * must already hold a context.
     */
    public static boolean isInWallet() {
        String packageName = CommandConfig.getContext().getPackageName();
        return CommandConstans.WALLET_PACKAGE_NAME.equalsIgnoreCase(packageName)
                || CommandConstans.WALLET_PACKAGE_NAMERC.equalsIgnoreCase(packageName);
    }
}
