package com.calnelio.tsm.agentlibrary.connection;

import com.calnelio.tsm.agentlibrary.notification.Notification;
import com.calnelio.tsm.agentlibrary.proxy.ProxyException;
import com.calnelio.tsm.agentlibrary.request.ProxyRequest;
import com.calnelio.tsm.agentlibrary.response.ProxyResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends the requests of the running OTA session to its server, one at a time, over
 * HttpURLConnection; interrupt() drops the request in flight.
 */
public final class ConnectionManager {

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private int timeout = 30000;

    private Notification notification;

    private HttpURLConnection currentConnection;

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public synchronized void setNotification(Notification notification) {
        this.notification = notification;
    }

    public ProxyResponse send(ProxyRequest request) throws ProxyException {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            synchronized (this) {
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                currentConnection = connection;
            }
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            OutputStream out = connection.getOutputStream();
            try {
                if (body != null) {
                    out.write(body);
                }
            } finally {
                out.close();
            }
            ProxyResponse response = ProxyResponse.createProxyResponse(connection);
            response.processResponse();
            return response;
        } catch (IOException e) {
            throw new ProxyException("Error while sending the request: " + e);
        } finally {
            synchronized (this) {
                currentConnection = null;
            }
        }
    }

    /**
     * Disconnects the request in flight, if any; its send then fails with a ProxyException.
     */
    public synchronized void interrupt() {
        if (currentConnection != null) {
            currentConnection.disconnect();
            currentConnection = null;
        }
    }
}
