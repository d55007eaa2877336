package com.alipay.mobile.tinyappservice.h5plugin;

/**
 * What kind of app an app id stands for. The page gets the ordinal, in the order that
 * H5MiniProgramCommonInfoPlugin.getWalletAppType tells them apart: a plain H5 or other app, an
 * open platform mini program (app channel 4), an internal mini program (enableDSL "yes").
 */
enum WalletAppType {
    H5_OR_OTHER,
    OPEN_PLATFORM_MINI,
    INTERNAL_MINI
}
