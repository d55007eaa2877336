package com.alipay.android.app.logic.decorator;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The request layer of zipping: when the config's gzip is on, data going out is gzipped and data
 * coming back ungzipped, as Base64 text so that it travels in the JSON envelope and in strings.
 */
public class ZipDecorator extends BaseDecorator {
    public ZipDecorator() {
    }

    public ZipDecorator(BaseDecorator inner) {
        super(inner);
    }

    @Override
    protected byte[] encodeLayer(byte[] data, String userId) {
        return isGzip() ? zip(data) : data;
    }

    @Override
    protected String decodeLayer(String data) {
        return isGzip() ? unzip(data) : data;
    }

    static byte[] zip(byte[] data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(bytes);
            out.write(data);
            out.close();
            return Base64.encode(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String unzip(String data) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException("not gzipped data", e);
        }
    }
}
