package org.nanohttpd.protocols.http;

import java.io.Closeable;
import java.io.InputStream;
import java.net.Socket;

import org.nanohttpd.protocols.http.threading.IAsyncRunner;
import org.nanohttpd.util.IHandler;

/**
 * Serves one accepted client socket on the thread the async runner gives it, then closes it.
 */
public class ClientHandler implements Runnable {

    private final IAsyncRunner asyncRunner;

    private final IHandler handler;

    private final InputStream inputStream;

    private final Socket acceptSocket;

    public ClientHandler(IAsyncRunner asyncRunner, IHandler handler, InputStream inputStream, Socket acceptSocket) {
        this.asyncRunner = asyncRunner;
        this.handler = handler;
        this.inputStream = inputStream;
        this.acceptSocket = acceptSocket;
    }

    public void close() {
        safeClose(this.inputStream);
        safeClose(this.acceptSocket);
    }

    @Override
    public void run() {
        try {
            this.handler.handle(this.acceptSocket);
        } finally {
            close();
            this.asyncRunner.closed(this);
        }
    }

    private static void safeClose(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
