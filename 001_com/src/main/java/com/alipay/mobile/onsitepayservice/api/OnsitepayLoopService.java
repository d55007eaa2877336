package com.alipay.mobile.onsitepayservice.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

import org.json.JSONObject;

/**
 * Polls the server for the result of a shown pay code and hands what it learns to the callback;
 * a pushed result comes in through onSuccess too.
 */
public abstract class OnsitepayLoopService extends ExternalService {

    /**
     * Told what the loop query or the push found for the current dynamic id.
     */
    public interface LoopCallBack {
        void deleteSeed();

        void onAutoPaySuccess(JSONObject response);

        void onC2BConfirm(JSONObject response, String dynamicId);

        void onC2BFail(String action, String message);

        void onDelSeedAndIndexSuccess();

        void onPreAuthAutoPaySuccess(JSONObject response);

        void onPreAuthConfirmPay(JSONObject response, String dynamicId);

        void onOpenUrl(JSONObject response);

        void onSwitchOnlineCode();
    }

    /**
     * Runs one query for the current dynamic id and returns the response as JSON text.
     */
    public interface QueryRpcExcuter {
        String invokeRpc();
    }

    public abstract boolean startLoopQueryTask(String dynamicId, LoopCallBack callback);

    public abstract void restartLoopQuery(String dynamicId, LoopCallBack callback);

    public abstract void stopLoopQuery();

    public abstract boolean isLoopQuerying();

    public abstract void setPayCodeService(OnsitepayPayCodeService payCodeService);

    public abstract void setQueryRpcExcuter(QueryRpcExcuter rpcExcuter);

    public abstract void onSuccess(JSONObject response, String topic, String dynamicId);
}
