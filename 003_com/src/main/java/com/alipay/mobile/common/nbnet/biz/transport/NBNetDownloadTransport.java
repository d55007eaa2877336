/*
 * Opens a download connection for the transport's route and exposes that connection's streams.
 * getOutputStream must run first: it asks the shared connection manager for a plain, reusable
 * connection to the route's host and port and keeps it in the connection field. getInputStream,
 * abort and release all act on that stored connection and do nothing useful before it exists.
 */
package com.alipay.mobile.common.nbnet.biz.transport;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.nbnet.api.NBNetContext;
import com.alipay.mobile.common.nbnet.biz.download.MMDPTransport;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetConnectionEntity;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetConntionManager;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetConntionManagerFactory;
import com.alipay.mobile.common.nbnet.biz.netlib.NBNetReqConn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Download Transport Implementation
 */
public class NBNetDownloadTransport extends MMDPTransport {

    /** connection entity */
    private NBNetConnectionEntity connection;
    
    /**
     * Fallback context, used only when the inherited netContext is null.
     */
    private final NBNetContext context;

    public NBNetDownloadTransport(Route route, NBNetContext context) {
        super(route);
        this.context = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final OutputStream getOutputStream() {
        //create request conn
        NBNetReqConn reqConn = new NBNetReqConn();
        // Host and port come from the route given to the constructor.
        reqConn.host = route.getHost();
        reqConn.port = route.getPort();
        // Requests an unencrypted connection that the manager may reuse.
        reqConn.secure = false;
        reqConn.reusable = true;

        //establish connection, preferring the transport's own context over the constructor one
        NBNetConntionManager connectionManager = NBNetConntionManagerFactory.getInstance();
        // Replaces any earlier connection, so a second call leaves the previous one unreleased by
        // this object.
        connection = connectionManager.getConnection(reqConn, netContext !=null ? netContext : context);
        return connection.outputStream;
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        // The connection is null until getOutputStream has run, so reading first fails.
        if (connection != null) {
            return connection.inputStream;
        }
        throw new IOException("NetConnection is not establish");
    }

    @Override
    public final boolean abort() {
        // Returns false when there was nothing to abort, which tells the caller no connection was
        // opened.
        if (connection != null) {
            connection.abort();
            return true;
        }
        return false;
    }

    @Override
    public final boolean release() {
        if (connection != null) {
            connection.release();
            return true;
        }
        return false;
    }

}
