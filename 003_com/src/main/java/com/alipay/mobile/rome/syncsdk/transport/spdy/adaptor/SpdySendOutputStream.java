/*
 * OutputStream that hands each array write to LongLinkTransportManager.writeData as a single unit,
 * so one write call becomes one transport send. Single-byte writes are rejected, and a failure
 * inside writeData is only logged, so callers receive no exception from array writes.
 */
package com.alipay.mobile.rome.syncsdk.transport.spdy.adaptor;

import com.alipay.mobile.common.transportext.biz.spdy.longlink.LongLinkTransportManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * @ClassName: SpdySendOutputStream
 * 
 */
public class SpdySendOutputStream extends OutputStream {

	private static final String tag = SpdySendOutputStream.class.getSimpleName();

	@Override
	public void write(int oneByte) throws IOException {
		// Every write must go through an array overload, because the transport only accepts whole
		// buffers.
		throw new IOException("unsopported method");
	}

	@Override
	public void write(byte[] buffer) {
		try {
			// The returned ret is only logged; its value does not change what this method does.
			int ret = LongLinkTransportManager.getInstance().writeData(buffer);
			LogUtils.d("SpdyConnectionAdaptor", "writeData ret="+ret);
		} catch (Exception e) {
			LogUtils.e(tag, "write: [ SpdySendOutputStream ] [ Exception=" + e + " ]");
		}

	}

	@Override
	public void write(byte[] buffer, int offset, int count) {
		// The range is copied into an exact-length array, so write(buf, 4, 10) sends buf[4]
		// through buf[13] as one 10-byte buffer.
		write(Arrays.copyOfRange(buffer, offset, offset + count));
	}

}
