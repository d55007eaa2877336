/*
 * Creates a plain, unbound ServerSocket with no TLS or socket options applied.
 */
package org.nanohttpd.protocols.http.sockets;

import java.io.IOException;
import java.net.ServerSocket;

import org.nanohttpd.util.IFactoryThrowing;

public class DefaultServerSocketFactory implements IFactoryThrowing {

	@Override
	public ServerSocket create() throws IOException {
		return new ServerSocket();
	}

}
