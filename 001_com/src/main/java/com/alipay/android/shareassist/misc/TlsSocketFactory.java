/*
 * Supplies TLS sockets to the Apache HTTP client from its own SSLContext, initialized with the
 * platform's default key managers, trust managers and random source.
 */
package com.alipay.android.shareassist.misc;

import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class TlsSocketFactory extends SSLSocketFactory {
    SSLContext sslContext;

    public TlsSocketFactory(KeyStore truststore) throws java.security.GeneralSecurityException {
        super(truststore);
        try {
            this.sslContext = SSLContext.getInstance("TLS");
            this.sslContext.init(null, null, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final Socket createSocket() {
        try {
            // Any failure, including a checked IOException, propagates unwrapped through rethrow.
            return this.sslContext.getSocketFactory().createSocket();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) {
        try {
            return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is unchecked and erased at run time, so the original throwable is thrown as it
        // is; callers write throw rethrow(...) only because this method never returns normally.
        throw (T) throwable;
    }
}
