/*
 * Wraps the RPC library's RpcFactory behind IRpcFactory. It is built either from a given Config or
 * from the shared RPC config with a gateway URL filled in. Proxy creation, cookie reset and
 * timeout calls are forwarded to it.
 */
package com.ali.user.mobile.rpc;

import android.content.Context;
import android.text.TextUtils;

import com.ali.user.mobile.resolver.RpcConfigResolver;
import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.rpc.RpcFactory;

public class AlipayRpcFactory implements IRpcFactory {
    public static final int DEFAULT_TIMEOUT = 10000;
	private RpcFactory mRpcFactory;

	public AlipayRpcFactory(Context context, Config config) {
		mRpcFactory = new RpcFactory(config);
		// The application context is stored so the factory does not hold on to a shorter-lived
		// context such as an activity.
		mRpcFactory.setContext(context.getApplicationContext());
	}

	public AlipayRpcFactory(Context context, String url) {
		// A null or empty URL falls back to the built-in default gateway.
		if (TextUtils.isEmpty(url)) {
			url = "https://mobilegw.alipay.com/mgw.htm";
		}
		AlipayRpcConfig config = RpcConfigResolver.getRpcConfig();
		// When a config was registered, the URL is written into that same shared object.
		config.setUrl(new String(url));
		mRpcFactory = new RpcFactory(config);
		mRpcFactory.setContext(context.getApplicationContext());
	}

	@Override
	public <T> T getBgRpcProxy(Class<T> c) {
		return mRpcFactory.getBgRpcProxy(c);
	}

	@Override
	public <T> T getRpcProxy(Class<T> c) {
		return mRpcFactory.getRpcProxy(c);
	}

	@Override
	public <T> T getRpcProxy(Class<T> c, int mode) {
		// mode 2 selects the background proxy
		if(mode==2){
			return getBgRpcProxy(c);
		}else{
			return getRpcProxy(c);
		}
	}

    @Override
    public void prepareResetCookie(Object rpc) {
        mRpcFactory.prepareResetCookie(rpc);
    }

    @Override
    public void setRpcTimeout(Object rpc, long timeout) {
        mRpcFactory.getRpcInvokeContext(rpc).setTimeout(timeout);
    }

}
