/*
 * Creates sockets that connect directly to the destination. The host-and-port overloads first
 * build a Socket(Proxy.NO_PROXY) so that no proxy is used, and then connect it; the local-address
 * overloads connect inside the Socket constructor.
 */
package com.alipay.pushsdk.push.connection.proxy;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

public final class DirectSocketFactory extends javax.net.SocketFactory {
	public final Socket createSocket(String dest, int port) throws IOException {
		// 默认是15S过期时间
		Socket socket = new Socket(Proxy.NO_PROXY);// 初始化一个无代理的对象
		// The timeout is in milliseconds, so 0x3a98 is 15000 ms; when it runs out, connect throws
		// SocketTimeoutException.
		socket.connect(new InetSocketAddress(dest, port), 0x3a98);
		return socket;
	}

	public final java.net.Socket createSocket(String dest, int port, InetAddress localHost, int localPort) throws IOException {
		return new Socket(dest, port, localHost, localPort);
	}

	public final java.net.Socket createSocket(InetAddress addressHost, int port) throws IOException {
		Socket socket = new Socket(Proxy.NO_PROXY);
		// Unlike the String-host overload, this connect sets no timeout.
		socket.connect(new InetSocketAddress(addressHost, port));
		return socket;
	}

	public final Socket createSocket(InetAddress address, int port, InetAddress localHost, int localPort) throws IOException {
		return new Socket(address, port, localHost, localPort);
	}
}
