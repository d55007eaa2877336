/*
 * Wraps an HttpURLConnection whose request has already been sent and captures its reply.
 * processResponse reads the status, the headers, the declared length and the body, in that order,
 * and stores them in fields. The getters only read those fields, so before that call they give
 * status 0, length -1, null content and no headers. The factory method returns the typed subclass,
 * whose getContentType maps the stored status and Content-Type header to a code.
 */
package com.calnelio.tsm.agentlibrary.response;

import android.text.TextUtils;

import com.calnelio.tsm.common.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Class Proxy Response
 */
public class ProxyResponse {
    private static final String LOG_HEADER = ProxyResponse.class.getName();

    private byte[] content;
    /**
     * -1 means the length is unknown, which is also what HttpURLConnection reports when no
     * Content-Length is sent.
     */
    private long contentLength = -1;
    private Map headers;
    private int status = 0;
    private HttpURLConnection httpConnection;

    private ProxyResponse() {
        // Case-insensitive keys let getHeader("content-type") find a header the server sent as
        // "Content-Type".
        headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    }

    public ProxyResponse(HttpURLConnection httpConnection) {
        this();
        this.httpConnection = httpConnection;
    }

    // Wipes the buffered bytes before the stream is released
    private static void scrubStream(ByteArrayOutputStream byteArrayOutputStream) {
        byte[] data = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.reset();
        CommonUtils.clearData(data);
        try {
            // reset keeps the internal array and only zeroes the count, so writing the processed
            // copy back overwrites the old bytes in place.
            byteArrayOutputStream.write(data);
        } catch (IOException ex) {
            return;
        }
    }

    /**
     * Error statuses make getInputStream throw, so the error stream is read instead and a 404 body
     * is still captured. It returns null when neither stream exists.
     */
    private byte[] readBody() throws IOException {
        byte[] response = null;
        status = httpConnection.getResponseCode();

        //get headers
        parseHeaders();

        InputStream is;
        try {
            is = httpConnection.getInputStream();
        } catch (IOException ex) {
            // Fall back on the error stream
            is = httpConnection.getErrorStream();
        }
        if (is != null) {
            try {
                response = readStream(is);
            } finally {
                CommonUtils.closeClosable(is);
            }
        }
        return response;
    }

    /**
     * Reads in 1024-byte chunks and turns OutOfMemoryError into IOException so callers handle one
     * failure type.
     */
    private static byte[] readStream(InputStream is) throws IOException {
        byte[] bytes = new byte[1024];
        ByteArrayOutputStream bytearraystream = new ByteArrayOutputStream(1024);
        int s = is.read(bytes);
        try {
            while (s != -1) {
                try {
                    bytearraystream.write(bytes, 0, s);
                    s = is.read(bytes);
                } catch (OutOfMemoryError e) {
                    throw new IOException("Response body is too huge", e);
                }
            }

            try {
                byte[] abyte0 = bytearraystream.toByteArray();
                // The return value is computed before the finally block runs, and toByteArray
                // gives a separate copy, so the scrub only touches the stream's own buffer.
                return abyte0;
            } catch (OutOfMemoryError e) {
                throw new IOException("Response body is too huge", e);
            }
        } finally {
            scrubStream(bytearraystream);
            CommonUtils.closeClosable(bytearraystream);
            CommonUtils.closeClosable(is);
        }
    }

    /**
     * Walks header indexes until both key and value are null. An entry with a value but a null
     * key, such as a status line reported at index 0, is skipped without ending the loop. For a
     * repeated key the later value wins.
     */
    private void parseHeaders() {
        for (int i = 0; ; i++) {
            String key = httpConnection.getHeaderFieldKey(i);
            String value = httpConnection.getHeaderField(i);
            if (key == null && value == null) {
                break;
            }
            if (key != null) {
                headers.put(key, value);
            }
        }
    }

    //Factory Method
    public static ProxyResponse createProxyResponse(HttpURLConnection httpConnection) {
        // Returning the subclass gives callers the header-based getContentType instead of the
        // constant 0 below.
        return new TypedProxyResponse(httpConnection);
    }

    public byte[] getContent() {
        return content;
    }

    public long getContentLength() {
        return contentLength;
    }

    public int getContentType() {
        return 0;
    }

    /**
     * Gives "" both when the header is absent and when it is stored with a null value.
     */
    public String getHeader(String name) {
        String value = "";
        if (hasHeader(name)) {
            value = headers.get(name) == null ? "" : (String) headers.get(name);
        }
        return value;
    }

    /**
     * Gives 0 when the header is missing, empty or not an integer. For example, "42" gives 42 and
     * "abc" gives 0.
     */
    public int getIntHeader(String name) {
        int value = 0;
        String strValue = this.getHeader(name);
        if (!TextUtils.isEmpty(strValue)) {
            try {
                value = Integer.parseInt(strValue);
            } catch (NumberFormatException e) {
                //Don't care
            }
        }
        return value;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean hasHeader(String name) {
        return headers.containsKey(name);
    }

    public void processResponse() throws IOException {

        status = httpConnection.getResponseCode();

        //parse headers
        this.parseHeaders();

        Set<Map.Entry<String, String>> set = headers.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> me = iterator.next();
            String key = me.getKey();
            String value = me.getValue();

        }

        // Taken before the body is read, so a server-declared length wins over the byte count
        // below.
        contentLength = httpConnection.getContentLength();

        content = readBody();

        // Guess content length if not set
        if (contentLength < 0 && content != null) {
            // For example, with no Content-Length and a 300-byte body, the length becomes 300.
            contentLength = content.length;
        }
    }

    protected void setHeader(String name, String value) {
        // This sets a property on the outgoing request, not on the stored response headers.
        httpConnection.setRequestProperty(name, value);
    }
}
