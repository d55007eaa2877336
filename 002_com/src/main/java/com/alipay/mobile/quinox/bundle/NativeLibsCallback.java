/*
 * Reads a list of native library file names from an asset stream and appends them to the caller's
 * list. Two encodings are accepted: a leading int of -2 selects readStringArray2, and otherwise
 * the stream is rewound and read with readStringArray.
 */
package com.alipay.mobile.quinox.bundle;

import com.alipay.mobile.quinox.apkfile.ApkFileInputStreamCallback;
import com.alipay.android.phone.thirdparty.common.utils.bytedata.ByteOrderDataUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

final class NativeLibsCallback implements ApkFileInputStreamCallback {
    final ArrayList names;
    final NativeLibsInstaller owner;

    NativeLibsCallback(NativeLibsInstaller owner, ArrayList names) {
        this.owner = owner;
        this.names = names;
    }

    public final boolean onInputStream(InputStream inputStream) throws IOException {
        BufferedInputStream bufInputStream = new BufferedInputStream(inputStream);
        // The mark lets reset go back to the start when the first int is not the -2 marker, so
        // that int is read again as part of the older format.
        bufInputStream.mark(4);
        String[] arrStrNames;
        if (ByteOrderDataUtil.readInt(bufInputStream) == -2) {
            arrStrNames = ByteOrderDataUtil.readStringArray2(bufInputStream);
        } else {
            bufInputStream.reset();
            arrStrNames = ByteOrderDataUtil.readStringArray(bufInputStream);
        }
        names.addAll(Arrays.asList(arrStrNames));
        return true;
    }
}
