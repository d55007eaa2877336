package com.alipay.mobile.common.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcCommonInterceptorManager;
import com.alipay.mobile.common.rpc.transport.InnerRpcInvokeContext;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpException;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.http.HttpUrlResponse;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPOutputStream;

/**
 * Carries out the calls of one RPC proxy. A call becomes one request to the gateway: the
 * operation type and app key in the headers, the arguments as the body (a protobuf message as
 * its bytes, anything else as a JSON array). The gateway answers with "Result-Status" 1000 and
 * the result as the body, or with another status and a "Memo", which ends in an RpcException.
 * Interceptors of the proxy's invoke context and the common ones see each call before it goes
 * out, after it comes back and when it fails.
 */
public class RpcInvocationHandler implements InvocationHandler {

    static final String TAG = "RpcInvocationHandler";
    public static final int RESULT_OK = 1000;
    private static final long DEFAULT_TIMEOUT = 60 * 1000;

    protected final Config mConfig;
    protected final Class<?> mClazz;
    protected final RpcFactory mRpcFactory;
    protected final InnerRpcInvokeContext mInnerRpcInvokeContext = new InnerRpcInvokeContext();

    public RpcInvocationHandler(Config config, Class<?> clazz, RpcFactory rpcFactory, boolean bgRpc) {
        mConfig = config;
        mClazz = clazz;
        mRpcFactory = rpcFactory;
        if (bgRpc) {
            mInnerRpcInvokeContext.setBgRpc(true);
        }
    }

    public RpcInvokeContext getRpcInvokeContext() {
        return mInnerRpcInvokeContext;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        OperationType operationType = method.getAnnotation(OperationType.class);
        if (operationType == null) {
            throw new IllegalStateException("OperationType must be set on " + method);
        }
        String op = operationType.value();
        ThreadLocal<Object> retValue = new ThreadLocal<Object>();
        ThreadLocal<Map<String, Object>> extParams = new ThreadLocal<Map<String, Object>>();
        List<RpcInterceptor> interceptors = new ArrayList<RpcInterceptor>(mInnerRpcInvokeContext.getRpcInterceptorList());
        RpcCommonInterceptorManager common = RpcCommonInterceptorManager.getInstance();

        common.preHandle(proxy, retValue, null, mClazz, method, args, operationType, extParams);
        for (RpcInterceptor interceptor : interceptors) {
            if (!interceptor.preHandle(proxy, retValue, null, mClazz, method, args, operationType, extParams)) {
                if (retValue.get() != null) {
                    return retValue.get();
                }
                RpcException e = new RpcException(9, interceptor.getClass().getName() + " stopped " + op);
                e.setOperationType(op);
                throw e;
            }
        }

        byte[] raw;
        try {
            raw = send(op, method, args);
        } catch (RpcException e) {
            e.setOperationType(op);
            boolean goOn = common.exceptionHandle(proxy, retValue, null, mClazz, method, args, e, operationType);
            for (RpcInterceptor interceptor : interceptors) {
                goOn &= interceptor.exceptionHandle(proxy, retValue, null, mClazz, method, args, e, operationType);
            }
            if (goOn || retValue.get() == null) {
                throw e;
            }
            return retValue.get();
        }

        Object result = parse(op, method.getGenericReturnType(), method.getReturnType(), raw);
        retValue.set(result);
        common.postHandle(proxy, retValue, raw, mClazz, method, args, operationType);
        for (RpcInterceptor interceptor : interceptors) {
            interceptor.postHandle(proxy, retValue, raw, mClazz, method, args, operationType);
        }
        return retValue.get();
    }

    private byte[] send(String op, Method method, Object[] args) {
        boolean pb = isProtobuf(method, args);
        HttpUrlRequest request = new HttpUrlRequest(mInnerRpcInvokeContext.gwUrl != null
                ? mInnerRpcInvokeContext.gwUrl : mConfig.getUrl());
        request.addHeader("Operation-Type", op);
        String appKey = mInnerRpcInvokeContext.appKey != null ? mInnerRpcInvokeContext.appKey : mConfig.getAppKey();
        if (appKey != null) {
            request.addHeader("AppId", appKey);
        }
        if (Boolean.TRUE.equals(mInnerRpcInvokeContext.bgRpc)) {
            request.addHeader("bgRpc", "true");
        }
        if (Boolean.TRUE.equals(mInnerRpcInvokeContext.resetCookie)) {
            request.addHeader("Cookie", "");
            mInnerRpcInvokeContext.resetCookie = null;
        }
        if (mInnerRpcInvokeContext.requestHeaders != null) {
            for (Map.Entry<String, String> e : mInnerRpcInvokeContext.requestHeaders.entrySet()) {
                request.addHeader(e.getKey(), e.getValue());
            }
        }
        request.setContentType(pb ? "application/protobuf" : "application/json");
        byte[] body = pb ? (args == null || args.length == 0 ? new byte[0] : ((Message) args[0]).toByteArray())
                : JSON.toJSONBytes(args == null ? new Object[0] : args);
        boolean compress = mInnerRpcInvokeContext.compress != null ? mInnerRpcInvokeContext.compress : mConfig.isCompress();
        if (compress && body.length > 1024) {
            body = gzip(body);
            request.addHeader("Content-Encoding", "gzip");
        }
        request.setReqData(body);
        request.setRequestMethod("POST");
        long timeout = mInnerRpcInvokeContext.timeout > 0 ? mInnerRpcInvokeContext.timeout : DEFAULT_TIMEOUT;
        request.setTimeout(timeout);
        mConfig.addExtHeaders(request);

        int tries = Boolean.TRUE.equals(mInnerRpcInvokeContext.allowRetry) ? 2 : 1;
        RpcException last = null;
        for (int i = 0; i < tries; i++) {
            try {
                return exchange(op, request, timeout);
            } catch (RpcException e) {
                last = e;
                // only a failure to reach the gateway is worth a second try
                if (e.getErrorSource() == RpcException.ERROR_SOURCE_SERVER) {
                    break;
                }
            }
        }
        throw last;
    }

    private byte[] exchange(String op, HttpUrlRequest request, long timeout) {
        Transport transport = mConfig.getTransport();
        HttpUrlResponse response;
        try {
            Future<Response> future = transport.execute(request);
            response = (HttpUrlResponse) future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw new RpcException(4, "timeout: " + op);
        } catch (InterruptedException e) {
            throw new RpcException(5, "interrupted: " + op);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof HttpException) {
                throw new RpcException(((HttpException) cause).getCode(), ((HttpException) cause).getMsg());
            }
            throw new RpcException(9, String.valueOf(cause));
        }
        if (response == null) {
            throw new RpcException(5, "cancelled: " + op);
        }
        HttpUrlHeader header = response.getHeader();
        if (header != null) {
            Map<String, String> responseHeaders = new java.util.HashMap<String, String>();
            for (String name : header.getHeaders().keySet()) {
                responseHeaders.put(name, header.getHead(name));
            }
            mInnerRpcInvokeContext.responseHeader = responseHeaders;
            mConfig.giveResponseHeader(op, header);
            RpcHeader rpcHeader = new RpcHeader(op, header);
            for (RpcHeaderListener listener : mRpcFactory.getRpcHeaderListeners()) {
                listener.onRpcHeaderUpdateEvent(rpcHeader);
            }
        }
        String status = header == null ? null : header.getHead("Result-Status");
        int resultStatus = status == null ? RESULT_OK : Integer.parseInt(status.trim());
        if (resultStatus != RESULT_OK) {
            RpcException e = new RpcException(resultStatus, header.getHead("Memo"));
            e.setErrorSource(RpcException.ERROR_SOURCE_SERVER);
            String alert = header.getHead("Alert");
            if (alert != null) {
                e.setAlert(Integer.parseInt(alert.trim()));
            }
            e.setControl(header.getHead("Control"));
            throw e;
        }
        return response.getResData();
    }

    @SuppressWarnings("unchecked")
    private Object parse(String op, Type type, Class<?> clazz, byte[] raw) {
        if (clazz == void.class || clazz == Void.class) {
            return null;
        }
        try {
            if (Message.class.isAssignableFrom(clazz)) {
                // empty bytes are the message with no field set
                if (raw == null || raw.length == 0) {
                    return clazz.newInstance();
                }
                return new Wire().parseFrom(raw, (Class<? extends Message>) clazz);
            }
            if (raw == null || raw.length == 0) {
                return null;
            }
            if (clazz == String.class) {
                return new String(raw, "UTF-8");
            }
            return JSON.parseObject(new String(raw, "UTF-8"), type);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "cannot read the answer of " + op + ": " + e);
            RpcException rpcException = new RpcException(10, "cannot read the answer: " + e);
            rpcException.setOperationType(op);
            throw rpcException;
        }
    }

    private static boolean isProtobuf(Method method, Object[] args) {
        if (Message.class.isAssignableFrom(method.getReturnType())) {
            return true;
        }
        return args != null && args.length == 1 && args[0] instanceof Message;
    }

    private static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gz = new GZIPOutputStream(out);
            gz.write(data);
            gz.close();
            return out.toByteArray();
        } catch (Exception e) {
            throw new RpcException(9, e);
        }
    }
}
