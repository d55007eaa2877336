/*
 * Reads the result code, description and success flag from an RPC result, and sorts RPC exceptions
 * by their code. A result may be a fastjson JSONObject, which is read by key. Any other object is
 * read through reflection on public fields named resultCode, resultDesc, desc and success. Null
 * results, absent keys and caught reflection exceptions give an empty string or false instead of
 * throwing.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.rpc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.lorrezo.android.mist.page.rpc.IMistRpcResultProcessor;

import java.lang.reflect.Field;

public class MpaasRpcResultProcessor implements IMistRpcResultProcessor<Object> {

    public String getResultCode(Object rpcResult) {
        if (rpcResult == null) {
            return "";
        }

        if (rpcResult instanceof JSONObject) {
            JSONObject ret = (JSONObject)rpcResult;
            if (ret.containsKey("resultCode")) {
                return ret.getString("resultCode");
            }
            return "";
        } else {
            return getFieldByReflect(rpcResult, "resultCode");
        }

    }

    /**
     * Uses the RpcException's own getMsg; any other exception falls back to getMessage, which can
     * be null.
     */
    public String getGwDesc(Exception e) {
        if (e instanceof RpcException) {
            return ((RpcException)e).getMsg();
        }
        return e.getMessage();
    }

    /**
     * A JSONObject that has resultDesc returns it even when it is empty, while the reflection path
     * tries desc when resultDesc is null or empty.
     */
    public String getResultDesc(Object rpcResult) {
        String msg = "";
        if (rpcResult == null) {
            return msg;
        }

        if (rpcResult instanceof JSONObject) {
            JSONObject ret = (JSONObject)rpcResult;
            if (ret.containsKey("resultDesc")) {
                return ret.getString("resultDesc");
            }
            if (ret.containsKey("desc")) {
                return ret.getString("desc");
            }
            return "";
        } else {
            msg = getFieldByReflect(rpcResult, "resultDesc");
            if (TextUtils.isEmpty(msg)) {
                msg = getFieldByReflect(rpcResult, "desc");
            }
        }

        return msg;
    }

    /**
     * Codes 0 through 1000 inclusive count as network errors, so code 1002 gives false here but
     * true from isOverFlowException.
     */
    public boolean isNetWorkException(Exception e) {
        boolean ret = false;
        if (e instanceof RpcException) {
            RpcException e1 = (RpcException)e;
            if (e1.getCode() >= 0 && e1.getCode() <= 1000) {
                ret = true;
            }
        }
        return ret;
    }

    public boolean isOverFlowException(Exception e) {
        boolean ret = false;
        if (e instanceof RpcException) {
            RpcException e1 = (RpcException)e;
            if (e1.getCode() == 1002) {
                ret = true;
            }
        }
        return ret;
    }

    public boolean isSuccess(Object rpcResult) {
        boolean isSuccess = false;
        if (rpcResult != null) {
            if (rpcResult instanceof JSONObject) {
                JSONObject ret = (JSONObject)rpcResult;
                if (ret.containsKey("success")) {
                    // Boolean.TRUE.equals turns a null or non-true value into false.
                    isSuccess = Boolean.TRUE.equals(ret.getBoolean("success"));
                }
            } else {
                isSuccess = getBooleanFieldByReflect(rpcResult, "success");
            }
        }
        return isSuccess;
    }

    /**
     * getField finds only public fields, including inherited ones. A non-public field, or a field
     * whose value is not a String, throws inside the try, is logged and gives an empty string.
     */
    private String getFieldByReflect(Object bean, String name) {
        Class clazz = bean.getClass();
        String ret = "";
        try {
            Field f = clazz.getField(name);
            if (f == null) {
                return ret;
            }
            f.setAccessible(true);
            ret = (String)f.get(bean);
        } catch (Exception e) {
            ret = "";
            LogCatLog.d("MistRpc", "get field exception" + clazz.getName() + "->" + name);
        }

        return ret;
    }

    private boolean getBooleanFieldByReflect(Object bean, String name) {
        Class clazz = bean.getClass();
        boolean ret = false;
        try {
            Field f = clazz.getField(name);
            if (f == null) {
                return ret;
            }
            f.setAccessible(true);
            // A primitive field is read directly, and a Boolean wrapper is unboxed. A null wrapper
            // throws inside the try, so the result stays false, and any other field type also
            // leaves false.
            if (f.getType().isPrimitive()) {
                return f.getBoolean(bean);
            }
            if (f.getType().equals(Boolean.class)) {
                //success为大Boolean类型
                ret = ((Boolean)f.get(bean)).booleanValue();
                LogCatLog.d("MistRpc", bean.getClass() + " success为大Boolean类型, 反射获取结果=" + ret);
            }
        } catch (Exception e) {
            LogCatLog.d("MistRpc", "get field exception:" + clazz.getName() + "->" + name);
        }

        return ret;
    }
}
