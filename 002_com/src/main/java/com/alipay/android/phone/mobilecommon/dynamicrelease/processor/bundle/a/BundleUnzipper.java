/*
 * Unpacks a bundle archive by delegating to a processor obtained through ProcessorHolder, creating
 * the target directory first when it does not exist.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.a;

import android.content.Context;
import android.os.RemoteException;

import com.alipay.android.phone.mobilecommon.dynamicrelease.ProcessorHolder;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mpaas.bundle.archive.SevenZipHandler;
import com.alipay.mpaas.bundle.archive.ZipHandler;
import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;

public final class BundleUnzipper extends ZipHandler implements SevenZipHandler {
    private android.content.Context context;

    public BundleUnzipper(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isSevenZipAvailable() {
        throw new RuntimeException("Method Stub!");
    }

    @Override
    public final ZipFileRecord unzip2(File zipFile, File tarPath) {
        // Each acquire is paired with the release in the finally block, so the holder is given
        // back even when unzip throws.
        ProcessorHolder processorHolder = ProcessorHolder.acquire(this.context);
        try {
            if (!tarPath.exists()) {
                // The mkdirs result is only logged; if it fails, that shows up in the unzip call
                // that follows.
                boolean mkdirResult = tarPath.mkdirs();
                TraceLogger.d("DynamicRelease", "mkdirs(" + tarPath + "), bRet=" + mkdirResult);
            }
            boolean bRet = processorHolder.getProcessor().unzip(zipFile.getAbsolutePath(), tarPath.getAbsolutePath());
            TraceLogger.d("DynamicRelease", "unzip(zipFile=" + zipFile + ", tarPath=" + tarPath + "), bRet=" + bRet);
            // The boolean from unzip reaches only the log; the method returns null whether or not
            // the unzip succeeded.
            return null;
        } catch (RemoteException e) {
            // A RemoteException from the processor call is rethrown wrapped in a RuntimeException,
            // after the finally block has released the holder.
            throw new RuntimeException(e);
        } finally {
            ProcessorHolder.release(this.context, processorHolder);
        }
    }
}
