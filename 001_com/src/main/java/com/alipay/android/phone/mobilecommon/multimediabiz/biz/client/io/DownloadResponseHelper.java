package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the body of a batch download: one part a file, each part a header line
 * "fileId:length" ended by "\r\n", then that many bytes of the file.
 */
public class DownloadResponseHelper {

    /** The header of one file of a batch response. */
    public static class FileHeader {
        public String fileId;
        public long length;
    }

    /** Asked where each file of a batch response goes; null skips the file. */
    public interface ReadBatchFileRespCallback {
        /**
         * @param first whether the file is the first of the response
         */
        OutputStream onReadFile(FileHeader header, boolean first);
    }

    /**
     * Reads every part of the batch response into the stream that the callback gives for it,
     * closing that stream after its part; returns the count of files read.
     */
    public static int readBatchFileResp(InputStream in, ReadBatchFileRespCallback callback) throws IOException {
        int count = 0;
        byte[] buffer = new byte[8192];
        FileHeader header;
        while ((header = readHeader(in)) != null) {
            OutputStream out = callback.onReadFile(header, count == 0);
            try {
                long left = header.length;
                while (left > 0) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n == -1) {
                        throw new IOException("batch response ends inside file " + header.fileId);
                    }
                    if (out != null) {
                        out.write(buffer, 0, n);
                    }
                    left -= n;
                }
            } finally {
                IOUtils.closeQuietly(out);
            }
            count++;
        }
        return count;
    }

    /** The next part's header, or null at the end of the body. */
    private static FileHeader readHeader(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        String text = line.toString("UTF-8").trim();
        if (text.length() == 0) {
            if (c == -1) {
                return null;
            }
            return readHeader(in);
        }
        int colon = text.lastIndexOf(':');
        if (colon <= 0) {
            throw new IOException("bad batch part header: " + text);
        }
        FileHeader header = new FileHeader();
        header.fileId = text.substring(0, colon);
        try {
            header.length = Long.parseLong(text.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            throw new IOException("bad batch part length: " + text);
        }
        return header;
    }
}
