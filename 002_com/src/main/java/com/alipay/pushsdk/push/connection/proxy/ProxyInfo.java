package com.alipay.pushsdk.push.connection.proxy;

/**
 * push的代理实现</br> 功能：初始化代理信息</br> 供应的接口是—— static ProxyInfo createNoProxy()实例化代理信息</br>
 * static javax.net.SocketFactory getDirectSocketFactory()返回代理对象</br>
 */
public class ProxyInfo {
	public static enum ProxyType {
		NONE, SOCKS;
	}

	public ProxyInfo.ProxyType type;
	String host;
	int port;

	public ProxyInfo(ProxyInfo.ProxyType type, String host, int port) {
		this.type = type;
		this.host = host;
		this.port = port;
	}

	/** 返回一个无代理的代理信息对象 */
	public static ProxyInfo createNoProxy() {
		// Host is null and port 0.
		return new ProxyInfo(ProxyType.NONE, null, 0);
	}

	/** 返回直连的代理对象 */
	public static javax.net.SocketFactory getDirectSocketFactory() {
		// Returns a new factory on every call.
		return new DirectSocketFactory();
	}
}
