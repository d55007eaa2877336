/*
 * Lets the native GIF decoder load its libraries through LibraryLoadUtils, passing false as that
 * call's second argument.
 */
package com.alipay.multimedia.widget;

import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

import tv.danmaku.ijk.media.player.IjkLibLoader;

final class NativeLibLoader implements IjkLibLoader {

    @Override
    public final void loadLibrary(String libName) {
        LibraryLoadUtils.loadLibrary(libName, false);
    }
}
