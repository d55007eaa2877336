package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.nebula.appcenter.H5PresetPkg;

import java.util.Set;

/**
 * Tells the H5 app center which apps ship preset in the client: the ones that may fall back to
 * online pages, the common resource apps, and the preset package.
 */
public interface H5AppCenterPresetProvider {

    Set<String> getEnableDegradeApp();

    Set<String> getCommonResourceAppList();

    H5PresetPkg getH5PresetPkg();
}
