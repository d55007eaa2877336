package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.output;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.TransferredListener;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes through to the wrapped stream and tells the listener the count of bytes written so far
 * after each write.
 */
public class ProgressOutputStream extends FilterOutputStream {
    private final TransferredListener listener;
    private long transferred;

    public ProgressOutputStream(OutputStream out, TransferredListener listener) {
        super(out);
        this.listener = listener;
        this.transferred = 0;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        transferred += len;
        if (listener != null) {
            listener.onTransferred(transferred);
        }
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        transferred++;
        if (listener != null) {
            listener.onTransferred(transferred);
        }
    }
}
