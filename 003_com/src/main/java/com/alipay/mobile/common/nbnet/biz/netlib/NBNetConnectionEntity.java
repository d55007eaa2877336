package com.alipay.mobile.common.nbnet.biz.netlib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * One open connection of nbnet with its two streams. close ends it; abort ends it at once, from
 * any thread; release hands a reusable one back to its manager's pool (else closes it).
 */
public class NBNetConnectionEntity {

    public final InputStream inputStream;
    public final OutputStream outputStream;

    final NBNetReqConn reqConn;
    private final Socket socket;
    private final NBNetConntionManager manager;
    private volatile boolean closed;

    NBNetConnectionEntity(Socket socket, NBNetReqConn reqConn, NBNetConntionManager manager) throws IOException {
        this.socket = socket;
        this.reqConn = reqConn;
        this.manager = manager;
        this.inputStream = socket.getInputStream();
        this.outputStream = socket.getOutputStream();
    }

    boolean isUsable() {
        return !closed && socket.isConnected() && !socket.isClosed() && !socket.isInputShutdown();
    }

    public void close() {
        closed = true;
        try {
            socket.close();
        } catch (IOException e) {
            // already broken: nothing more to close
        }
    }

    public void abort() {
        close();
    }

    public void release() {
        if (reqConn.reusable && isUsable()) {
            manager.recycle(this);
        } else {
            close();
        }
    }
}
