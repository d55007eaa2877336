package com.alipay.pushsdk;

import android.content.Context;

import com.alipay.pushsdk.config.IConfigChangedNotify;
import com.alipay.pushsdk.config.PushConfigManager;
import com.alipay.pushsdk.sync.Sync2PushMsgReceiver;
import com.alipay.pushsdk.sync.Sync2PushMsgReceiverImpl;
import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * What the push service uses of its link with the main process (see PushIpcManager): init keeps
 * the context, connect puts up the push side's objects that the main process calls, and getProxy
 * gives an object whose calls go to the main process once it has registered.
 */
public class PushIpcHelper {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void connect() {
        PushIpcManager.getInstance().registerService(Sync2PushMsgReceiver.class.getName(), new Sync2PushMsgReceiverImpl());
        PushIpcManager.getInstance().registerService(IConfigChangedNotify.class.getName(), PushConfigManager.getInstance());
        LogUtil.d("PushIpcHelper connect, context=" + context);
    }

    /**
     * True once the main process has registered to be called.
     */
    public static boolean hasRegistered() {
        return PushIpcManager.getInstance().getCallbackList().getRegisteredCallbackCount() > 0;
    }

    /**
     * Only methods taking Strings can be called this way; what they return is not brought back.
     */
    public static Object getProxy(final Class<?> iface) {
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                String[] strArgs = new String[args == null ? 0 : args.length];
                for (int i = 0; i < strArgs.length; i++) {
                    strArgs[i] = args[i] == null ? null : String.valueOf(args[i]);
                }
                PushIpcManager.getInstance().invokeRemote(iface.getName(), method.getName(), strArgs);
                return null;
            }
        });
    }
}
