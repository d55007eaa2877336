package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.api;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.DjangoClient;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.FilesDownReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.FilesDownResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.io.InputProgressListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The file calls of the media server, over http to the client's server address:
 * GET {server}/rest/1.0/file?fileIds=id1,id2 (with "Range: bytes=N-" to go on from byte N).
 */
public class FileApi {
    private static final String TAG = "FileApi";
    private static final Logger logger = Logger.getLogger(TAG);

    public static final String PATH_FILE = "/rest/1.0/file";
    public static final String HEADER_TRACE_ID = "traceId";

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    private final DjangoClient djangoClient;

    public FileApi(DjangoClient djangoClient) {
        this.djangoClient = djangoClient;
    }

    /**
     * Sends the download and answers with the server's response; on success the body is left open
     * for the caller to read (and close through the response). Reads of the body are told to the
     * request's InputProgressListener, as it stands at the time of each read.
     */
    public FilesDownResp downloadBatch(FilesDownReq req) {
        FilesDownResp resp = new FilesDownResp();
        String server = djangoClient.getServerUrl();
        if (server == null) {
            resp.setMsg("no file server address");
            return resp;
        }
        HttpURLConnection conn = null;
        try {
            String url = server + PATH_FILE + "?fileIds=" + URLEncoder.encode(req.getFileIds(), "UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            if (req.getRange() > 0) {
                conn.setRequestProperty("Range", "bytes=" + req.getRange() + "-");
            }
            req.setConnection(conn);
            int code = conn.getResponseCode();
            resp.setCode(code);
            resp.setMsg(conn.getResponseMessage());
            resp.setTraceId(conn.getHeaderField(HEADER_TRACE_ID));
            if (!resp.isSuccess()) {
                conn.disconnect();
                return resp;
            }
            String length = conn.getHeaderField("Content-Length");
            if (length != null) {
                try {
                    resp.setContentLength(Long.parseLong(length.trim()));
                } catch (NumberFormatException e) {
                    resp.setContentLength(-1);
                }
            }
            resp.setInputStream(new ProgressInputStream(conn.getInputStream(), req, resp.getContentLength()), conn);
        } catch (IOException e) {
            logger.e(e, "downloadBatch fileIds: " + req.getFileIds());
            if (conn != null) {
                conn.disconnect();
            }
            resp.setCode(FilesDownResp.CODE_NO_RESPONSE);
            resp.setMsg(req.isAborted() ? "aborted" : String.valueOf(e));
        }
        return resp;
    }

    /** Counts the bytes read from a body and tells the request's listener. */
    private static class ProgressInputStream extends FilterInputStream {
        private final FilesDownReq req;
        private final int totalLen;
        private int readed;
        private boolean finished;

        ProgressInputStream(InputStream in, FilesDownReq req, long totalLength) {
            super(in);
            this.req = req;
            this.totalLen = totalLength > Integer.MAX_VALUE ? -1 : (int) totalLength;
        }

        @Override
        public int read() throws IOException {
            int c = super.read();
            onRead(c == -1 ? -1 : 1);
            return c;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            onRead(n);
            return n;
        }

        private void onRead(int n) {
            InputProgressListener listener = req.getInputProgressListener();
            if (n == -1) {
                if (!finished) {
                    finished = true;
                    if (listener != null) {
                        listener.onReadFinish(readed);
                    }
                }
                return;
            }
            readed += n;
            if (listener != null) {
                listener.onReadProgress(readed, totalLen);
            }
        }
    }
}
