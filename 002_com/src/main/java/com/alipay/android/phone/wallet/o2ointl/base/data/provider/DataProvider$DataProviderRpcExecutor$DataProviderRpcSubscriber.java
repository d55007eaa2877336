/*
 * Connects a DataProviderRpcExecutor to the RPC runner. It is both the RpcRunnable that makes the
 * call and the RpcSubscriber that receives the outcome. execute delegates to the executor's
 * invokeRpc. Each callback turns a cache hit, success, business failure or exception into either a
 * converted result or an O2oError, which it hands to the executor's dispatch methods. Every
 * callback except onException first checks isCanceled. Dispatch removes the executor's callback
 * from the provider, so at most one outcome reaches it.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;

import java.lang.reflect.Field;

class DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber extends RpcSubscriber implements RpcRunnable {
    final DataProvider.DataProviderRpcExecutor executor;

    DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(DataProvider.DataProviderRpcExecutor executor) {
        super();
        this.executor = executor;
    }

    public Object execute(Object... params) {
        Object result = this.executor.invokeRpc();
        if (result != null) {
            return result;
        }
        // A null result from invokeRpc is turned into an RpcException with code -3000, so the
        // runner takes its exception path instead of reporting a null success.
        throw new RpcException(Integer.valueOf(-3000), "RpcResult is null!");
    }

    protected void onCacheFail() {
        super.onCacheFail();
        if (!this.executor.isCanceled()) {
            // A cache failure becomes error type -1005 with an empty code and message.
            this.executor.dispatchFailure(new O2oError(-1005, "", ""));
        }
    }

    protected void onCacheSuccess(Object result) {
        super.onCacheSuccess(result);
        if (!this.executor.isCanceled()) {
            this.executor.dispatchSuccess(this.executor.convertResult(result));
        }
    }

    /**
     * Only RpcException is translated; other exception types dispatch nothing here. The original
     * code is always kept as a string in the error. Codes 1002 and -2000 keep their own value. Any
     * other code becomes -2000 when hasNetwork is false, otherwise -3000: for example code 5 with
     * no network gives -2000, and with a network gives -3000.
     */
    protected void onException(Exception exp, RpcTask task) {
        super.onException(exp, task);
        if (exp instanceof RpcException) {
            RpcException rpcExp = (RpcException) exp;
            int code = rpcExp.getCode();
            String error = rpcExp.getMsg();
            int errorType;
            if (code == 1002) {
                errorType = 1002;
            } else if (code == -2000) {
                errorType = -2000;
            } else if (!DataProvider.hasNetwork()) {
                errorType = -2000;
            } else {
                errorType = -3000;
            }
            this.executor.dispatchFailure(new O2oError(errorType, String.valueOf(code), error));
        }
    }

    /**
     * A non-null result gives type -1000. Its code comes from the public field resultCode, and its
     * message from the first readable field among resultDesc, desc and resultMsg. A null result
     * gives -3000 with empty strings.
     */
    protected void onFail(Object result) {
        super.onFail(result);
        if (!this.executor.isCanceled()) {
            if (result != null) {
                this.executor.dispatchFailure(new O2oError(-1000, readFirstStringField(result, "resultCode"), readFirstStringField(result, "resultDesc", "desc", "resultMsg")));
            } else {
                this.executor.dispatchFailure(new O2oError(-3000, "", ""));
            }
        }
    }

    protected void onNetworkException(Exception exp, RpcTask task) {
        super.onNetworkException(exp, task);
        if (!this.executor.isCanceled()) {
            // exp is expected to be an RpcException. The error type is always -2000 here, whatever
            // the code.
            RpcException rpcExp = (RpcException) exp;
            this.executor.dispatchFailure(new O2oError(-2000, String.valueOf(rpcExp.getCode()), rpcExp.getMsg()));
        }
    }

    protected void onNotNetworkException(Exception exp, RpcTask task) {
        super.onNotNetworkException(exp, task);
        if (!this.executor.isCanceled()) {
            if (exp instanceof RpcException) {
                RpcException rpcExp = (RpcException) exp;
                int code = rpcExp.getCode();
                String codeStr = String.valueOf(code);
                String msg = rpcExp.getMsg();
                if (code == 1002) {
                    this.executor.dispatchFailure(new O2oError(1002, codeStr, msg));
                    // After dispatching, a 1002 is rethrown when the task's loading mode is
                    // UNAWARE, which is the mode getRpcRunConfig sets by default.
                    if (task.getRunConfig().loadingMode == LoadingMode.UNAWARE) {
                        throw rpcExp;
                    }
                } else if (code < 1000) {
                    this.executor.dispatchFailure(new O2oError(-2000, codeStr, msg));
                } else {
                    this.executor.dispatchFailure(new O2oError(-3000, codeStr, msg));
                }
            } else {
                this.executor.dispatchFailure(new O2oError(-3000, "", ""));
            }
        }
    }

    protected void onSuccess(Object result) {
        super.onSuccess(result);
        if (!this.executor.isCanceled()) {
            this.executor.dispatchSuccess(this.executor.convertResult(result));
        }
    }

    /**
     * Tries the names in order using getField, which finds only public fields, including inherited
     * ones. A missing field, or a value that can't be read or isn't a String, is logged and the
     * next name is tried. The first readable field wins even if it holds null, which is returned
     * as "". For example, a public resultDesc of null with desc "x" returns "". If no name
     * matches, the result is "".
     */
    private static String readFirstStringField(Object obj, String... fieldNames) {
        for (String fieldName : fieldNames) {
            Field field = null;
            try {
                field = obj.getClass().getField(fieldName);
            } catch (Exception e) {
                LogCatLog.d(DataProvider.DataProviderRpcExecutor.TAG, new StringBuilder("get field failed: ").append(obj.getClass()).append("/").append(fieldName).toString());
            }
            if (field != null) {
                String value = null;
                try {
                    field.setAccessible(true);
                    value = (String) field.get(obj);
                } catch (Exception e2) {
                    LogCatLog.d(DataProvider.DataProviderRpcExecutor.TAG, new StringBuilder("read field value failed: ").append(obj.getClass()).append("/").append(fieldName).toString());
                    continue;
                }
                return value != null ? value : "";
            }
        }
        return "";
    }
}
