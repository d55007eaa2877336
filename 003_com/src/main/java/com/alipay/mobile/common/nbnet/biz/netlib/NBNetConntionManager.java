package com.alipay.mobile.common.nbnet.biz.netlib;

import com.alipay.mobile.common.nbnet.api.NBNetContext;
import com.alipay.mobile.common.nbnet.biz.log.NBNetLogCat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Opens nbnet's connections, and keeps the released reusable ones to hand out again for the same
 * host, port and encryption. A connection that can't be opened is thrown as UncheckedIOException.
 */
public class NBNetConntionManager {

    private static final String TAG = "NBNetConntionManager";
    static final int CONNECT_TIMEOUT = 15000;
    static final int READ_TIMEOUT = 30000;

    private final Map<String, LinkedList<NBNetConnectionEntity>> idle = new HashMap<String, LinkedList<NBNetConnectionEntity>>();

    NBNetConntionManager() {
    }

    public NBNetConnectionEntity getConnection(NBNetReqConn reqConn, NBNetContext context) {
        NBNetConnectionEntity pooled = takeIdle(reqConn.key());
        if (pooled != null) {
            return pooled;
        }
        Socket socket = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(reqConn.host, reqConn.port), CONNECT_TIMEOUT);
            socket.setSoTimeout(READ_TIMEOUT);
            if (reqConn.isTls()) {
                socket = ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, reqConn.host, reqConn.port, true);
            }
            NBNetLogCat.debug(TAG, "connected " + reqConn.key());
            return new NBNetConnectionEntity(socket, reqConn, this);
        } catch (IOException e) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException closeError) {
                    // the connect error is the one to report
                }
            }
            throw new UncheckedIOException(e);
        }
    }

    private synchronized NBNetConnectionEntity takeIdle(String key) {
        LinkedList<NBNetConnectionEntity> list = idle.get(key);
        while (list != null && !list.isEmpty()) {
            NBNetConnectionEntity entity = list.removeFirst();
            if (entity.isUsable()) {
                return entity;
            }
            entity.close();
        }
        return null;
    }

    synchronized void recycle(NBNetConnectionEntity entity) {
        String key = entity.reqConn.key();
        LinkedList<NBNetConnectionEntity> list = idle.get(key);
        if (list == null) {
            list = new LinkedList<NBNetConnectionEntity>();
            idle.put(key, list);
        }
        list.add(entity);
    }
}
