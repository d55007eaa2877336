/*
 * Hands an asset stream to BundleResMerger.parseCfg, which fills the shared array; the parse
 * result goes into flags[0] for the caller to read afterwards, and the callback itself always
 * returns true.
 */
package com.alipay.mobile.quinox.bundle;

import android.util.SparseArray;

import com.alipay.mobile.quinox.apkfile.ApkFileInputStreamCallback;

import java.io.InputStream;

final class AssetsCfgCallback implements ApkFileInputStreamCallback {
    final boolean[] flags;
    final SparseArray array;

    AssetsCfgCallback(boolean[] flags, SparseArray array) {
        this.flags = flags;
        this.array = array;
    }

    public final boolean onInputStream(InputStream inputStream) {
        flags[0] = BundleResMerger.parseCfg(inputStream, array);
        return true;
    }
}
