/*
 * Produces server-side TLS sockets from a supplied SSLServerSocketFactory, enabling either the
 * given protocol list or every protocol the socket supports.
 */
package org.nanohttpd.protocols.http.sockets;

import java.io.IOException;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

import org.nanohttpd.util.IFactoryThrowing;

public class SecureServerSocketFactory implements IFactoryThrowing {

	private SSLServerSocketFactory factory;

	private String[] sslProtocols;

	public SecureServerSocketFactory(SSLServerSocketFactory factory, String[] sslProtocols) {
		this.factory = factory;
		this.sslProtocols = sslProtocols;
	}

	@Override
	public ServerSocket create() throws IOException {
		SSLServerSocket ss = null;
		ss = (SSLServerSocket) this.factory.createServerSocket();
		// A null list enables all supported protocols instead of keeping the factory's defaults.
		if (this.sslProtocols != null) {
			ss.setEnabledProtocols(this.sslProtocols);
		} else {
			ss.setEnabledProtocols(ss.getSupportedProtocols());
		}
		// Forces server mode and switches off both client-certificate request flags, so handshakes
		// never ask the peer for a certificate.
		ss.setUseClientMode(false);
		ss.setWantClientAuth(false);
		ss.setNeedClientAuth(false);
		return ss;
	}

}
