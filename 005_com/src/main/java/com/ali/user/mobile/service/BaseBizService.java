package com.ali.user.mobile.service;

import android.content.Context;

import com.ali.user.mobile.rpc.RpcManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A sign-in service that calls one RPC facade: the facade named by the subclass's type argument
 * (BaseBizService&lt;H5Facade&gt;) is proxied through the sign-in gateway's RPC factory. A subclass
 * may set mRpcInterface itself instead.
 */
public class BaseBizService<T> {
    protected Context mContext;
    protected T mRpcInterface;

    @SuppressWarnings("unchecked")
    public BaseBizService(Context context) {
        this.mContext = context;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type facade = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (facade instanceof Class) {
                this.mRpcInterface = (T) RpcManager.getRpcFactory2(context).getRpcProxy((Class<?>) facade);
            }
        }
    }
}
