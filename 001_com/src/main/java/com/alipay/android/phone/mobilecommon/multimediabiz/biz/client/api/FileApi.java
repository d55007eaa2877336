package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.api;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.ConnectionManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.DjangoClient;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.ChunkTransferredListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.IOUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.TransferredListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.output.ProgressOutputStream;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.BaseReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.BaseUpReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.ChunkUpTxnCommitReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.ChunkUpTxnOpenReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.ChunkUpTxnProcessReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.FileUpReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.FilesDownReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.InputStreamUpReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.BaseResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.ChunkUpTxnCommitResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.ChunkUpTxnOpenResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.ChunkUpTxnProcessResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.FileInfo;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.FileUpResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.resp.FilesDownResp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.io.InputProgressListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * The file calls of the media server, over http to the client's server address. Downloads:
 * GET {server}/rest/1.0/file?fileIds=id1,id2 (with "Range: bytes=N-" to go on from byte N). Uploads
 * POST the data as the body and are answered in JSON, {"code": 0, "msg": ..., "data": {file}}:
 * /rest/1.0/file for a whole file, /rest/1.0/file/chunk/open, /process and /commit for a chunked one.
 * The server's trace id comes in the "traceId" header.
 */
public class FileApi {
    private static final String TAG = "FileApi";
    private static final Logger logger = Logger.getLogger(TAG);

    public static final String PATH_FILE = "/rest/1.0/file";
    public static final String PATH_CHUNK_OPEN = "/rest/1.0/file/chunk/open";
    public static final String PATH_CHUNK_PROCESS = "/rest/1.0/file/chunk/process";
    public static final String PATH_CHUNK_COMMIT = "/rest/1.0/file/chunk/commit";
    public static final String HEADER_TRACE_ID = "traceId";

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
        ConnectionManager connectionManager = djangoClient.getConnectionManager();
        if (connectionManager == null) {
            resp.setMsg("no file server address");
            return resp;
        }
        HttpURLConnection conn = null;
        try {
            conn = connectionManager.open(PATH_FILE + "?fileIds=" + BaseReq.encode(req.getFileIds()) + req.getExtrasQuery());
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
            if (conn != null) {
                conn.disconnect();
            }
            noAnswer(req, resp, e, "downloadBatch fileIds: " + req.getFileIds());
        }
        return resp;
    }

    /** Uploads a local file in one request. */
    public FileUpResp uploadDirect(FileUpReq req) {
        return upload(req);
    }

    /** Uploads the data of a stream in one request. */
    public FileUpResp uploadDirect(InputStreamUpReq req) {
        return upload(req);
    }

    private FileUpResp upload(BaseUpReq req) {
        FileUpResp resp = new FileUpResp();
        StringBuilder path = new StringBuilder(PATH_FILE).append("?size=").append(req.getLength());
        if (req.getMd5() != null) {
            path.append("&md5=").append(BaseReq.encode(req.getMd5()));
        }
        if (req.getExt() != null) {
            path.append("&ext=").append(BaseReq.encode(req.getExt()));
        }
        if (req.getPublic() != null) {
            path.append("&public=").append(req.getPublic());
        }
        InputStream body = null;
        try {
            body = req.openData();
            JSONObject json = execute(req, path.append(req.getExtrasQuery()).toString(), body, req.getLength(),
                    req.getTransferedListener(), resp);
            if (json != null) {
                resp.setRapid(json.optBoolean("rapid"));
                resp.setFileInfo(FileInfo.fromJson(json.optJSONObject("data")));
            }
        } catch (IOException e) {
            noAnswer(req, resp, e, "uploadDirect");
        } finally {
            IOUtils.closeQuietly(body);
        }
        return resp;
    }

    /** Opens a chunked upload. */
    public ChunkUpTxnOpenResp uploadChunkOpen(ChunkUpTxnOpenReq req) {
        ChunkUpTxnOpenResp resp = new ChunkUpTxnOpenResp();
        StringBuilder path = new StringBuilder(PATH_CHUNK_OPEN).append("?size=").append(req.getSize())
                .append("&chunkSize=").append(req.getChunkSize());
        if (req.getMd5() != null) {
            path.append("&md5=").append(BaseReq.encode(req.getMd5()));
        }
        if (req.getExtension() != null) {
            path.append("&ext=").append(BaseReq.encode(req.getExtension()));
        }
        JSONObject json = call(req, path.append(req.getExtrasQuery()).toString(), resp);
        if (json != null) {
            resp.setFileInfo(FileInfo.fromJson(json.optJSONObject("data")));
        }
        return resp;
    }

    /** Sends one chunk of a chunked upload. */
    public ChunkUpTxnProcessResp uploadChunkProcess(final ChunkUpTxnProcessReq req) {
        ChunkUpTxnProcessResp resp = new ChunkUpTxnProcessResp();
        StringBuilder path = new StringBuilder(PATH_CHUNK_PROCESS).append("?fileId=").append(BaseReq.encode(req.getFileId()))
                .append("&seq=").append(req.getSequence()).append("&chunkNumber=").append(req.getChunkNumber())
                .append("&chunkSize=").append(req.getChunkSize());
        if (req.getMd5() != null) {
            path.append("&md5=").append(BaseReq.encode(req.getMd5()));
        }
        TransferredListener listener = null;
        final ChunkTransferredListener chunkListener = req.getChunkTransListener();
        if (chunkListener != null) {
            listener = new TransferredListener() {
                @Override
                public void onTransferred(long transferred) {
                    chunkListener.onChunkTransferred(req.getSequence(), transferred);
                }
            };
        }
        InputStream body = null;
        try {
            body = openChunk(req);
            JSONObject json = execute(req, path.append(req.getExtrasQuery()).toString(), body, req.getRealChunkSize(),
                    listener, resp);
            if (json != null) {
                resp.setData(FileInfo.fromJson(json.optJSONObject("data")));
            }
        } catch (IOException e) {
            noAnswer(req, resp, e, "uploadChunkProcess seq: " + req.getSequence());
        } finally {
            IOUtils.closeQuietly(body);
        }
        return resp;
    }

    /** Ends a chunked upload. */
    public ChunkUpTxnCommitResp uploadChunkCommit(ChunkUpTxnCommitReq req) {
        ChunkUpTxnCommitResp resp = new ChunkUpTxnCommitResp();
        String path = PATH_CHUNK_COMMIT + "?fileId=" + BaseReq.encode(req.getFileId()) + req.getExtrasQuery();
        JSONObject json = call(req, path, resp);
        if (json != null) {
            resp.setFileInfo(FileInfo.fromJson(json.optJSONObject("data")));
        }
        return resp;
    }

    /** Logs the failure of a request that got no answer and tells it in the response. */
    private static void noAnswer(BaseReq req, BaseResp resp, IOException e, String what) {
        logger.e(e, what);
        resp.setCode(BaseResp.CODE_NO_RESPONSE);
        resp.setMsg(req.isAborted() ? "aborted" : String.valueOf(e));
    }

    /** The realChunkSize bytes of the chunk, from its file or data. */
    private static InputStream openChunk(ChunkUpTxnProcessReq req) throws IOException {
        long start = (req.getSequence() - 1) * req.getChunkSize();
        final long length = req.getRealChunkSize();
        if (req.getData() != null) {
            return new ByteArrayInputStream(req.getData(), (int) start, (int) length);
        }
        final RandomAccessFile file = new RandomAccessFile(req.getFile(), "r");
        file.seek(start);
        return new InputStream() {
            private long left = length;

            @Override
            public int read() throws IOException {
                if (left <= 0) {
                    return -1;
                }
                int c = file.read();
                if (c != -1) {
                    left--;
                }
                return c;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (left <= 0) {
                    return -1;
                }
                int n = file.read(b, off, (int) Math.min(len, left));
                if (n > 0) {
                    left -= n;
                }
                return n;
            }

            @Override
            public void close() throws IOException {
                file.close();
            }
        };
    }

    /** A request with no body. */
    private JSONObject call(BaseReq req, String path, BaseResp resp) {
        try {
            return execute(req, path, null, 0, null, resp);
        } catch (IOException e) {
            noAnswer(req, resp, e, "call " + path);
            return null;
        }
    }

    /**
     * POSTs the body (length bytes, each write told to the listener) and reads the JSON answer into
     * the response's code, message and trace id; returns the answer, or null when the server did
     * not answer in JSON (then the code is the http status).
     */
    private JSONObject execute(BaseReq req, String path, InputStream body, long length, TransferredListener listener,
                               BaseResp resp) throws IOException {
        ConnectionManager connectionManager = djangoClient.getConnectionManager();
        if (connectionManager == null) {
            resp.setCode(BaseResp.CODE_NO_RESPONSE);
            resp.setMsg("no file server address");
            return null;
        }
        HttpURLConnection conn = connectionManager.open(path);
        req.setConnection(conn);
        InputStream in = null;
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setFixedLengthStreamingMode(Math.max(0L, length));
            OutputStream out = new ProgressOutputStream(conn.getOutputStream(), listener);
            try {
                if (body != null) {
                    byte[] buffer = new byte[8192];
                    long left = length;
                    while (left > 0) {
                        int n = body.read(buffer, 0, (int) Math.min(buffer.length, left));
                        if (n == -1) {
                            throw new IOException("data ends " + left + " bytes early");
                        }
                        out.write(buffer, 0, n);
                        left -= n;
                    }
                }
            } finally {
                out.close();
            }
            int code = conn.getResponseCode();
            resp.setTraceId(conn.getHeaderField(HEADER_TRACE_ID));
            in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    text.write(buffer, 0, n);
                }
            }
            try {
                JSONObject json = new JSONObject(text.toString("UTF-8"));
                resp.setCode(json.optInt("code", code));
                resp.setMsg(json.optString("msg", conn.getResponseMessage()));
                return json;
            } catch (JSONException e) {
                resp.setCode(code);
                resp.setMsg(conn.getResponseMessage());
                return null;
            }
        } finally {
            IOUtils.closeQuietly(in);
            conn.disconnect();
        }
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
