/*
 * Forwards lite-process IPC calls to the message server and client classes, resolving each class
 * and static method by name through reflection on every call. The server side is used to send
 * replies and register request handlers, and the client side to send messages and register
 * response handlers. Every failure, including a missing class or method, is caught and logged, so
 * callers get no error back.
 */
package com.alipay.mobile.framework.service.impl;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

public class LiteUtil {

    // ipc msg 服务端调用
    public static void replyViaIpc(Messenger msgerServer, String targetProcess,
                                   Message msg) {
        try {
            // The lookup is repeated on every call; no Class or Method is cached.
            Class<?> clz = Class
                    .forName("com.alipay.mobile.liteprocess.ipc.IpcMsgServer");
            Method method = clz.getDeclaredMethod("reply", Messenger.class,
                    String.class, Message.class);
            // The null receiver works only because the target method is static.
            method.invoke(null, msgerServer, targetProcess, msg);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LiteUtil", e);
        }
    }

    /**
     * Registers a handler, on the server side, for requests of the given message type.
     */
    public static void registerReqHandler(String msgType, Handler handler) {
        try {
            Class<?> clz = Class
                    .forName("com.alipay.mobile.liteprocess.ipc.IpcMsgServer");
            Method method = clz.getDeclaredMethod("registerReqBizHandler", String.class,
                    Handler.class);
            method.invoke(null, msgType, handler);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LiteUtil", e);
        }
    }

    public static void sendIpcMessage(String targetProcess, Message msg) {
        try {
            Class<?> clz = Class
                    .forName("com.alipay.mobile.liteprocess.ipc.IpcMsgClient");
            Method method = clz.getDeclaredMethod("send", String.class, Message.class);
            method.invoke(null, targetProcess, msg);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LiteUtil", e);
        }
    }

    /**
     * Registers a handler, on the client side, for responses of the given message type.
     */
    public static void registerRspHandler(String msgType, Handler handler) {
        try {
            Class<?> clz = Class
                    .forName("com.alipay.mobile.liteprocess.ipc.IpcMsgClient");
            Method method = clz.getDeclaredMethod("registerRspBizHandler",
                    String.class, Handler.class);
            method.invoke(null, msgType, handler);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LiteUtil", e);
        }
    }

}
