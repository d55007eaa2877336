package org.nanohttpd.protocols.http.threading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.nanohttpd.protocols.http.ClientHandler;

/**
 * Default strategy for creating and cleaning up {@link ClientHandler}s.
 * 
 * <p>
 * Starts a new daemon {@link Thread} for each session.
 * </p>
 */
public class DefaultAsyncRunner implements IAsyncRunner {

    /**
     * Counts every exec call and is used only to number thread names; it is never decremented.
     */
    protected long requestCount;

    private final List<ClientHandler> running = Collections
            .synchronizedList(new ArrayList<ClientHandler>());

    /**
     * @return a list with currently running clients.
     */
    public List<ClientHandler> getRunning() {
        // Returns the live synchronized list, not a copy, so iterate it inside synchronized(list).
        return running;
    }

    @Override
    public void closeAll() {
        // copy of the list for concurrency
        for (ClientHandler clientHandler : new ArrayList<ClientHandler>(this.running)) {
            clientHandler.close();
        }
    }

    @Override
    public void closed(ClientHandler clientHandler) {
        this.running.remove(clientHandler);
    }

    @Override
    public void exec(ClientHandler clientHandler) {
        ++this.requestCount;
        // Registered before the thread starts so that closeAll can reach a handler that is already
        // running.
        this.running.add(clientHandler);
        Thread t = new Thread(clientHandler);
        // Daemon threads do not keep the JVM alive after the server stops.
        t.setDaemon(true);
        t.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
        t.start();
    }
}
