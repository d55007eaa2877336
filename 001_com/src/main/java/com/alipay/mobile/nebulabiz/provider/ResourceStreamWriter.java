package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PipedOutputStream;

final class ResourceStreamWriter implements Runnable {
    String url;
    PipedOutputStream outputStream;
    final H5ResourceHandlerImpl resourceHandler;

    public ResourceStreamWriter(H5ResourceHandlerImpl h5ResourceHandlerImpl, String str, PipedOutputStream pipedOutputStream) {
        this.resourceHandler = h5ResourceHandlerImpl;
        this.url = str;
        this.outputStream = pipedOutputStream;
    }

    @Override
    public final void run() {
        try {
            String decodeToPath = NebulaBiz.decodeToPath(this.url);
            // An empty decoded path writes nothing, and the pipe is still closed below.
            if (!TextUtils.isEmpty(decodeToPath)) {
                if (decodeToPath.startsWith("file://")) {
                    decodeToPath = decodeToPath.replaceAll("file://", "");
                }
                InputStream fileInputStream = new FileInputStream(new File(decodeToPath));
                try {
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(bArr);
                        // read returns -1 only at end of file, and shorter counts are written as
                        // they come: a 2500-byte file goes out as 1024, 1024 and 452 bytes.
                        if (read == -1) {
                            break;
                        }
                        this.outputStream.write(bArr, 0, read);
                    }
                    this.outputStream.flush();
                } finally {
                    fileInputStream.close();
                }
            }
        } catch (Exception e) {
            // Errors such as a missing file are logged, not rethrown, and the reader gets only
            // what was written before the failure.
            H5Log.e("H5ResourceHandlerImpl", e);
        } finally {
            // Closes the writing end of the pipe; a failure is only logged.
            try {
                this.outputStream.close();
            } catch (Exception e) {
                H5Log.e("H5ResourceHandlerImpl", e);
            }
        }
    }
}
