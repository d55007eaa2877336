/*
 * Bridges one DataProviderRpcExecutor to the beehive RPC runner. As the RpcRunnable it fetches the
 * raw result through the executor's invokeRpc, and as the RpcSubscriber it turns each outcome into
 * a dispatchSuccess or dispatchFailure call on that same executor. Results pass through
 * convertResult first. Failures become an O2oError whose first code sorts the case: -1005 for a
 * cache failure, -1000 for a failed response, 1002 when the RPC code is 1002, and -2000 or -3000
 * for other exceptions and a null response. Most handlers return early once the executor is
 * canceled.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;

import java.lang.reflect.Field;

class DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber extends RpcSubscriber implements RpcRunnable {
    /**
     * The executor this subscriber reports to; it supplies invokeRpc, convertResult, the cancel
     * flag and both dispatch methods.
     */
    final DataProvider.DataProviderRpcExecutor executor;

    DataProvider$DataProviderRpcExecutor$DataProviderRpcSubscriber(DataProvider.DataProviderRpcExecutor executor) {
        super();
        this.executor = executor;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Returns the first readable public String field among the given names, "" if none
    private String getField(Object bean, String... fieldNames) {
        // Names are tried in order, and the first that exists as a public field wins even if its
        // value is null, which comes back as ""; a missing name, or a value that cannot be read as
        // a String, is logged and the next name is tried.
        for (String fieldName : fieldNames) {
            Field field = null;
            try {
                field = bean.getClass().getField(fieldName);
            } catch (Exception e) {
                LogCatLog.d("o2o-RpcExecutor", "get field failed: " + bean.getClass() + "/" + fieldName);
            }

            if (field != null) {
                String value;
                try {
                    field.setAccessible(true);
                    value = (String) field.get(bean);
                } catch (Exception e) {
                    LogCatLog.d("o2o-RpcExecutor", "read field value failed: " + bean.getClass() + "/" + fieldName);
                    continue;
                }

                if (value == null) {
                    value = "";
                }
                return value;
            }
        }
        return "";
    }

    /**
     * The params passed by the runner are ignored.
     */
    public Object execute(Object... params) {
        return this.executor.invokeRpc();
    }

    @Override
    protected void onCacheFail() {
        super.onCacheFail();
        if (this.executor.isCanceled()) {
            return;
        }
        // A cache failure has no RPC code or message, so both strings are empty.
        this.executor.dispatchFailure(new O2oError(-1005, "", ""));
    }

    @Override
    protected void onCacheSuccess(Object o) {
        super.onCacheSuccess(o);
        if (this.executor.isCanceled()) {
            return;
        }
        this.executor.dispatchSuccess(this.executor.convertResult(o));
    }

    @Override
    protected void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        // Only an RpcException is reported here, with no cancel check; 1002 keeps its own code and
        // any other code maps to -2000, so code 3 gives O2oError(-2000, "3", msg).
        if (e instanceof RpcException) {
            RpcException rpcException = (RpcException) e;
            int errorCode = rpcException.getCode();
            String errorMsg = rpcException.getMsg();
            if (errorCode == 1002) {
                this.executor.dispatchFailure(new O2oError(1002, String.valueOf(errorCode), errorMsg));
            } else {
                this.executor.dispatchFailure(new O2oError(-2000, String.valueOf(errorCode), errorMsg));
            }
        }
    }

    @Override
    protected void onFail(Object o) {
        super.onFail(o);
        if (this.executor.isCanceled()) {
            return;
        }
        // A non-null failed response is read by reflection: resultCode gives the code and the
        // first present of resultDesc, desc or resultMsg gives the message, under -1000; a null
        // response gives -3000 with empty strings.
        if (o != null) {
            String respCode = getField(o, "resultCode");
            String respMsg = getField(o, "resultDesc", "desc", "resultMsg");
            this.executor.dispatchFailure(new O2oError(-1000, respCode, respMsg));
        } else {
            this.executor.dispatchFailure(new O2oError(-3000, "", ""));
        }
    }

    @Override
    protected void onNetworkException(Exception e, RpcTask task) {
        super.onNetworkException(e, task);
        if (this.executor.isCanceled()) {
            return;
        }
        // Every network exception is reported as -2000 with the RPC code as a string and its
        // message.
        RpcException rpcException = (RpcException) e;
        int errorCode = rpcException.getCode();
        String errorMsg = rpcException.getMsg();
        this.executor.dispatchFailure(new O2oError(-2000, String.valueOf(errorCode), errorMsg));
    }

    @Override
    protected void onNotNetworkException(Exception e, RpcTask task) {
        super.onNotNetworkException(e, task);
        if (this.executor.isCanceled()) {
            return;
        }
        // An exception that is not an RpcException carries no code, so it is reported as -3000
        // with empty strings.
        if (!(e instanceof RpcException)) {
            this.executor.dispatchFailure(new O2oError(-3000, "", ""));
            return;
        }
        RpcException rpcException = (RpcException) e;
        int errorCode = rpcException.getCode();
        String errorCodeStr = String.valueOf(errorCode);
        String errorMsg = rpcException.getMsg();
        // The failure is dispatched before the possible rethrow, so the callback hears of 1002
        // even when the exception is thrown on.
        if (errorCode == 1002) {
            this.executor.dispatchFailure(new O2oError(1002, errorCodeStr, errorMsg));
            // rethrow so that the framework still handles it in UNAWARE mode
            if (task.getRunConfig().loadingMode == LoadingMode.UNAWARE) {
                throw rpcException;
            }
        } else {
            // Other codes split at 1000: code 999 gives -2000, while code 1000 or 1001 gives
            // -3000.
            if (errorCode < 1000) {
                this.executor.dispatchFailure(new O2oError(-2000, errorCodeStr, errorMsg));
            } else {
                this.executor.dispatchFailure(new O2oError(-3000, errorCodeStr, errorMsg));
            }
        }
    }

    @Override
    protected void onSuccess(Object o) {
        super.onSuccess(o);
        if (this.executor.isCanceled()) {
            return;
        }
        // convertResult turns the RPC result type into the callback's result type before delivery.
        this.executor.dispatchSuccess(this.executor.convertResult(o));
    }
}
