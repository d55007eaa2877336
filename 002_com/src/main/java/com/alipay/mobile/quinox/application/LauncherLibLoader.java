/*
 * Implements the PatchLibLoader interface's loadLib callback and holds the
 * LauncherApplicationWrapper it was built for.
 */
package com.alipay.mobile.quinox.application;

import com.galnovex.PatchLibLoader;

class LauncherLibLoader implements PatchLibLoader {

    final LauncherApplicationWrapper wrapper;
    LauncherLibLoader(LauncherApplicationWrapper wrapper){
        this.wrapper = wrapper;
    }

    @Override
    public boolean loadLib(String libName) {
        return loadLib(libName);
    }
}
