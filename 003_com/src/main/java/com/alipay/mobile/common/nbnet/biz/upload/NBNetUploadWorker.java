package com.alipay.mobile.common.nbnet.biz.upload;

import com.alipay.mobile.common.nbnet.api.NBNetActionController;
import com.alipay.mobile.common.nbnet.api.upload.NBNetUploadRequest;
import com.alipay.mobile.common.nbnet.api.upload.NBNetUploadResponse;
import com.alipay.mobile.common.nbnet.biz.io.LengthInputStream;
import com.alipay.mobile.common.nbnet.biz.log.NBNetLogCat;
import com.alipay.mobile.common.nbnet.biz.netlib.BasicNBNetContext;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetConnectionEntity;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetConntionManagerFactory;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetReqConn;
import com.alipay.mobile.common.nbnet.biz.util.NBNetCommonUtil;
import com.alipay.mobile.common.nbnet.biz.util.NBNetEnvUtils;
import com.alipay.mobile.common.nbnet.biz.util.ProtocolUtils;
import com.alipay.mobile.common.transport.http.HeaderMap;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Uploads one request's content: posts it to the upload server with its length, MD5, file name
 * extension and id, and gives the server's answer. Stopping or cancelling it drops the connection,
 * so the upload ends with an InterruptedIOException.
 */
public class NBNetUploadWorker implements Callable<NBNetUploadResponse> {

    private static final String TAG = "NBNetUploadWorker";
    // The app's upload server is not rebuilt and no part names its address: a placeholder host.
    static final String UPLOAD_URL = "https://upload.example/file";

    private final NBNetUploadRequest request;
    private final ContentDescription description;
    private volatile boolean stopped;
    private volatile NBNetConnectionEntity connection;

    public NBNetUploadWorker(NBNetUploadRequest request) {
        this.request = request;
        this.description = new ContentDescription(request);
        NBNetActionController controller = request.getNBNetActionController();
        if (controller instanceof NBNetUploadActionController) {
            ((NBNetUploadActionController) controller).worker = this;
        }
    }

    @Override
    public NBNetUploadResponse call() throws Exception {
        URL url = new URL(UPLOAD_URL);
        NBNetReqConn reqConn = new NBNetReqConn();
        reqConn.host = url.getHost();
        reqConn.port = NBNetCommonUtil.resolvePort(url.getPort(), url.getProtocol());
        reqConn.secure = "https".equalsIgnoreCase(url.getProtocol());
        checkStopped();
        connection = NBNetConntionManagerFactory.getInstance().getConnection(reqConn, new BasicNBNetContext());
        try {
            Map<String, String> headers = new HeaderMap<>();
            headers.put("host", ProtocolUtils.getHostHeader(url));
            headers.put("content-type", "application/octet-stream");
            headers.put("Connection", "close");
            headers.put("User-Agent", "android-nbnet");
            headers.put("Content-Length", String.valueOf(description.getLength()));
            headers.put("x-arup-appkey", NBNetEnvUtils.getAppKey());
            headers.put("x-arup-appversion", NBNetEnvUtils.getAppVersion());
            headers.put("x-arup-device-id", NBNetEnvUtils.getDeviceId());
            headers.put("x-arup-file-md5", String.valueOf(description.getMd5()));
            headers.put("x-arup-file-ext", String.valueOf(description.getFileName()));
            headers.put("x-arup-file-id", description.getUuid());

            OutputStream os = connection.outputStream;
            os.write(ProtocolUtils.buildRequestHeader(headers, "POST " + url.getFile() + " HTTP/1.1"));
            InputStream content = request.isFileContentType()
                    ? new FileInputStream(request.getFile()) : new ByteArrayInputStream(request.getData());
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = content.read(buffer)) != -1) {
                    checkStopped();
                    os.write(buffer, 0, read);
                }
            } finally {
                content.close();
            }
            os.flush();

            InputStream is = connection.inputStream;
            Map<String, String> responseHeaders = ProtocolUtils.readHeaders(is);
            int length = NBNetCommonUtil.toInt(responseHeaders.get("Content-Length"));
            if (length > 0) {
                is = new LengthInputStream(is, length);
            }
            NBNetUploadResponse response = new NBNetUploadResponse(
                    NBNetCommonUtil.toInt(responseHeaders.get(ProtocolUtils.STATUS)),
                    ProtocolUtils.readBody(responseHeaders, is));
            NBNetLogCat.debug(TAG, "upload " + description.getUuid() + " answered " + response.getCode());
            return response;
        } catch (IOException | UncheckedIOException e) {
            checkStopped();
            throw e;
        } finally {
            connection.close();
        }
    }

    private void checkStopped() throws InterruptedIOException {
        if (stopped) {
            throw new InterruptedIOException("upload stopped");
        }
    }

    /** Drops the upload; what it sent so far is lost. */
    void cancel() {
        stop();
    }

    /** Ends the upload by dropping its connection. */
    void stop() {
        stopped = true;
        NBNetConnectionEntity current = connection;
        if (current != null) {
            current.abort();
        }
    }
}
