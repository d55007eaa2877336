package com.alipay.mobile.common.nbnet.biz.util;

import com.alipay.mobile.common.transport.http.HeaderMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Map;

/**
 * HTTP/1.1 framing of nbnet's exchanges, written and read straight on a connection's streams.
 */
public class ProtocolUtils {

    /** The key under which readHeaders keeps the status code of the response line. */
    public static final String STATUS = ":status";

    /** The Host header's value: the host, and the port when the URL names one. */
    public static String getHostHeader(URL url) {
        return url.getPort() > 0 ? url.getHost() + ":" + url.getPort() : url.getHost();
    }

    /** The request line, one "name: value" line per header and the blank line, in UTF-8. */
    public static byte[] buildRequestHeader(Map<String, String> headers, String requestLine)
            throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder(requestLine).append("\r\n");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        builder.append("\r\n");
        return builder.toString().getBytes("UTF-8");
    }

    /**
     * Reads the response line and the headers up to the blank line, leaving the body on the
     * stream. The status code is kept under STATUS. A failed read is thrown as
     * UncheckedIOException.
     */
    public static Map<String, String> readHeaders(InputStream is) {
        try {
            return readHeaderLines(is);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, String> readHeaderLines(InputStream is) throws IOException {
        Map<String, String> headers = new HeaderMap<>();
        String statusLine = readLine(is);
        if (statusLine == null) {
            throw new IOException("connection closed before the response");
        }
        String[] parts = statusLine.split(" ");
        if (parts.length > 1) {
            headers.put(STATUS, parts[1]);
        }
        String line;
        while ((line = readLine(is)) != null && line.length() > 0) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /** The rest of the stream as UTF-8 text; a failed read is thrown as UncheckedIOException. */
    public static String readBody(Map<String, String> headers, InputStream is) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = is.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String readLine(InputStream is) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = is.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("UTF-8");
    }
}
