package com.alipay.mobile.common.nbnet.biz.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gives only the next length bytes of the stream, then reports its end; closing it leaves the
 * stream under it open.
 */
public class LengthInputStream extends FilterInputStream {

    private long bytesLeft;

    public LengthInputStream(InputStream in, long length) {
        super(in);
        this.bytesLeft = length;
    }

    @Override
    public int read() throws IOException {
        if (bytesLeft <= 0) {
            return -1;
        }
        int b = in.read();
        if (b != -1) {
            bytesLeft--;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (bytesLeft <= 0) {
            return -1;
        }
        int read = in.read(buffer, offset, (int) Math.min(count, bytesLeft));
        if (read > 0) {
            bytesLeft -= read;
        }
        return read;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = in.skip(Math.min(n, bytesLeft));
        bytesLeft -= skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(in.available(), bytesLeft);
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void close() {
        bytesLeft = 0;
    }
}
