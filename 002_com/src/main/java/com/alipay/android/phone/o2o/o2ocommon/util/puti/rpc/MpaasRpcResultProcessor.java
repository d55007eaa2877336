/*
 * Reads the outcome of an RPC result, which may be a fastjson JSONObject or a typed response
 * object, and sorts gateway exceptions. JSON results are read by key; any other object is read by
 * reflection on its public fields success, resultCode, resultDesc and desc. A null result, a
 * missing key or a missing field gives false or an empty string instead of an exception.
 * Exceptions are classified by RpcException code: 0 to 1000 counts as a network error and 1002 as
 * overload.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.rpc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.lorrezo.android.mist.page.rpc.IMistRpcResultProcessor;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.reflect.Field;

public class MpaasRpcResultProcessor implements IMistRpcResultProcessor
{
    
    /**
     * Class.getField sees only public fields, inherited ones included. A missing field, or a value
     * that is not a String, is caught and logged, and the empty string is returned; a field
     * holding null returns null.
     */
    private static String getStringField(Object srcObj, String fieldName) {
        Class clazz = srcObj.getClass();
        String retStr = "";
        try {
            Field f = clazz.getField(fieldName);
            if (f != null) {
                f.setAccessible(true);
                retStr = (String) f.get(srcObj);
            }
        } catch (Exception e) {
            O2OLog.getInstance().debug("MistRpc", "get field exception" + clazz.getName() + "->" + fieldName);
        }
        return retStr;
    }
    
    /**
     * Only a boolean or Boolean field can yield true; a missing field or any other type yields
     * false. A Boolean field holding null throws on unboxing at the return, and the catch turns
     * that into false as well.
     */
    private static boolean getBooleanField(Object srcObj, String fieldName) {
        Class clazz = srcObj.getClass();
        boolean retBool = false;
        try {
            Field f = clazz.getField(fieldName);
            if (f == null) {
                return false;
            }
            f.setAccessible(true);
            Class<?> fieldType = f.getType();
            // Every primitive passes this test; for a non-boolean primitive such as int,
            // getBoolean throws and the catch returns false.
            if( fieldType.isPrimitive() )
            {
           	 return f.getBoolean(srcObj);
            }else if( fieldType.equals(Boolean.class) )
            {
           	 Boolean value = (Boolean) f.get(srcObj);
           	 O2OLog.getInstance().debug("MistRpc", srcObj.getClass() + " success为大Boolean类型, 反射获取结果=" + value);
           	 return value;
            }else
           	 return retBool;
        } catch (Exception e) {
            O2OLog.getInstance().debug("MistRpc", "get field exception:" + clazz.getName() + "->" + fieldName);
        }
        return retBool;
    }
    
    @Override
    public boolean isSuccess(final Object rpcResult) {
        boolean isSuccess = false;
        if (rpcResult != null) {
            if (rpcResult instanceof JSONObject) {
                final JSONObject jsonObject = (JSONObject) rpcResult;
                if (jsonObject.containsKey("success")) {
                    // A null or absent value counts as not successful.
                    isSuccess = Boolean.TRUE.equals(jsonObject.getBoolean("success"));
                }
            } else {
                isSuccess = getBooleanField(rpcResult, "success");
            }
        }
        
        return isSuccess;
    }

    @Override
    public String getResultCode(final Object rpcResult) {
        String resultCode = "";
        
        if (rpcResult == null) {
            return resultCode;
        }
        if (rpcResult instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) rpcResult;
            if (jsonObject.containsKey("resultCode")) {
                resultCode = jsonObject.getString("resultCode");
            }
        } else {
            resultCode = getStringField(rpcResult, "resultCode");
        }
        
        return resultCode;
    }

    @Override
    public String getResultDesc(final Object rpcResult) {
        String resultDesc = "";
        
        if (rpcResult == null) {
            return resultDesc;
        }
        if (rpcResult instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) rpcResult;
            if (jsonObject.containsKey("resultDesc")) {
                resultDesc = jsonObject.getString("resultDesc");
            } else if (jsonObject.containsKey("desc")) {
                resultDesc = jsonObject.getString("desc");
            }
        } else {
            resultDesc = getStringField(rpcResult, "resultDesc");
            // The typed branch falls back to desc when resultDesc is null or empty, while the JSON
            // branch checks only whether the key exists.
            if (TextUtils.isEmpty(resultDesc)) {
                resultDesc = getStringField(rpcResult, "desc");
            }
        }
        
        return resultDesc;
    }

    @Override
    public boolean isNetWorkException(final Exception ex) {
        if (ex instanceof RpcException) {
            final RpcException exception = (RpcException) ex;
            // Example: code 0 or 1000 counts as a network exception; codes 1001 and 1002, and any
            // negative code, do not.
            return exception.getCode() >= 0 && exception.getCode() <= 1000;
        }
        return false;
    }

    @Override
    public boolean isOverFlowException(final Exception ex) {
        if (ex instanceof RpcException) {
            return ((RpcException) ex).getCode() == 1002;
        }
        return false;
    }

    @Override
    public String getGwDesc(final Exception exception) {
        // A non-RPC exception gives its plain message, which may be null.
        return (exception instanceof RpcException) ? ((RpcException) exception).getMsg() : exception.getMessage();
    }


}
