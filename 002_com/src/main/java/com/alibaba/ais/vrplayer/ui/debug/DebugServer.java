package com.alibaba.ais.vrplayer.ui.debug;

import java.io.IOException;
import java.net.ServerSocket;

import org.nanohttpd.protocols.http.threading.DefaultAsyncRunner;

/**
 * Serves the scene to a debugging client; stop() closes the listening socket and every open client.
 */
public class DebugServer {

    private final DefaultAsyncRunner asyncRunner = new DefaultAsyncRunner();

    private ServerSocket serverSocket;

    public void stop() {
        try {
            if (this.serverSocket != null) {
                this.serverSocket.close();
                this.serverSocket = null;
            }
        } catch (IOException ignored) {
        }
        this.asyncRunner.closeAll();
    }
}
