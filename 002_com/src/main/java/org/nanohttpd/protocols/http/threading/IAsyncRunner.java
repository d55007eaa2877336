package org.nanohttpd.protocols.http.threading;

import org.nanohttpd.protocols.http.ClientHandler;

/**
 * Runs each client's handler and keeps track of the ones still running.
 */
public interface IAsyncRunner {

    void closeAll();

    void closed(ClientHandler clientHandler);

    void exec(ClientHandler code);
}
