/*
 * Sends one token request over a connection from NBNetConntionManagerFactory's manager and reads
 * back the response headers and body. sendRequest builds a new NBNetTokenRequest, opens the
 * connection, and writes a header block with app, device and signature fields, followed by the
 * UTF-8 body. readResponse sends first if no connection exists yet. It then parses the headers and
 * reads the body, bounded by Content-Length when that is positive, and always releases the
 * connection afterwards. Checked failures in either step are rethrown unchanged through
 * sneakyThrow.
 */
package com.alipay.mobile.common.nbnet.biz.token;

import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.nbnet.biz.io.LengthInputStream;
import com.alipay.mobile.common.nbnet.biz.log.NBNetLogCat;
import com.alipay.mobile.common.nbnet.biz.netlib.BasicNBNetContext;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetConnectionEntity;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetConntionManager;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetConntionManagerFactory;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetReqConn;
import com.alipay.mobile.common.nbnet.biz.transport.Transport;
import com.alipay.mobile.common.nbnet.biz.util.NBNetCommonUtil;
import com.alipay.mobile.common.nbnet.biz.util.NBNetEnvUtils;
import com.alipay.mobile.common.nbnet.biz.util.ProtocolUtils;
import com.alipay.mobile.common.transport.http.HeaderMap;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;

public class TokenTransport implements Transport<NBNetTokenRequest, Pair> {

    private NBNetTokenRequest request;
    private NBNetConntionManager connManager;
    private NBNetConnectionEntity connection;

    public TokenTransport() {
        connManager = NBNetConntionManagerFactory.getInstance();
        // Only references ClassVerifier; never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns 0 on success; a failure surfaces as the original exception instead of a return
     * value.
     */
    public final long sendRequest() {
        try {
            // Each call builds a fresh request and replaces the request and connection fields, so
            // later reads use the connection opened here.
            request = new NBNetTokenRequest();
            URL url = request.url;
            NBNetReqConn connectionReq = new NBNetReqConn();
            connectionReq.host = url.getHost();
            // URL.getPort() yields -1 when the URL names no port, so the protocol is passed along
            // to choose one.
            connectionReq.port = NBNetCommonUtil.resolvePort(url.getPort(), url.getProtocol());
            connectionReq.protocol = 2;
            BasicNBNetContext netContext = new BasicNBNetContext();
            connection = connManager.getConnection(connectionReq, netContext);
            OutputStream os = connection.outputStream;

            NBNetTokenRequest netRequest = request;
            Map<String, String> headers = new HeaderMap<>();
            headers.put("host", ProtocolUtils.getHostHeader(netRequest.url));
            headers.put("content-type", "application/json;charset=utf-8");
            headers.put("Connection", "Keep-Alive");
            headers.put("User-Agent", "android-nbnet");
            headers.put("x-arup-version", "1.0");
            headers.put("x-arup-appkey", NBNetEnvUtils.getAppKey());
            headers.put("x-arup-appversion", NBNetEnvUtils.getAppVersion());
            headers.put("x-arup-device-id", NBNetEnvUtils.getDeviceId());
            String ua = NBNetEnvUtils.getUserInfo();
            // TextUtils.isEmpty is true for both null and the empty string, so the userinfo header
            // is sent only when there is a value.
            if (!TextUtils.isEmpty(ua)) {
                headers.put("x-arup-userinfo", ua);
            }
            String timestamp = String.valueOf(System.currentTimeMillis());
            headers.put("x-arup-timestamp", timestamp);

            String body = netRequest.getBody();

            StringBuilder builder = new StringBuilder();
            builder.append(NBNetEnvUtils.getAppKey());
            builder.append(timestamp);
            // The signed text is the app key followed by the same timestamp string sent in
            // x-arup-timestamp: key "k" and timestamp "123" sign "k123".
            headers.put("x-arup-sign", TokenSignFactory.getInstance().sign(builder.toString()));
            // Counts UTF-8 bytes, not characters: a body of "é" is one character but two bytes.
            headers.put("Content-Length", String.valueOf(body.getBytes("UTF-8").length));

            NBNetLogCat.log("NBNetTokenRequest", headers.toString());
            os.write(ProtocolUtils.buildRequestHeader(headers, netRequest.requestLine));
            os.write(request.getBody().getBytes("UTF-8"));
            // Flushing pushes the header block and the body out before readResponse begins reading
            // the reply.
            os.flush();
            return 0L;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler treat this
            // branch as ending here.
            throw sneakyThrow(thrown);
        }
    }

    public final Pair<Map<String, String>, String> readResponse()  {
        try {
            if (connection == null) {
                // Lets a caller skip sendRequest and call readResponse alone.
                sendRequest();
            }

            InputStream is = connection.inputStream;
            Map<String, String> headers = ProtocolUtils.readHeaders(is);
            String contentLength = headers.get("Content-Length");
            int bytesLeft = NBNetCommonUtil.toInt(contentLength);
            // A length of zero or less leaves the raw stream unbounded, so how far to read is left
            // to readBody.
            if (bytesLeft > 0) {
                is = new LengthInputStream(is, bytesLeft);
            }

            return new Pair<Map<String, String>, String>(headers, ProtocolUtils.readBody(headers, is));
        } finally {
            // Runs whether reading succeeds or throws, so the connection is closed after every
            // response attempt.
            release();
        }
    }

    @Override
    public final InputStream getInputStream() {
        // Needs sendRequest to have opened a connection first.
        return connection.inputStream;
    }

    @Override
    public final boolean release() {
        // release() and abort() return true even when no connection was opened.
        if (connection == null) {
            return true;
        }
        connection.close();
        return true;
    }

    @Override
    public final boolean abort() {
        if (connection == null) {
            return true;
        }
        connection.abort();
        return true;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
