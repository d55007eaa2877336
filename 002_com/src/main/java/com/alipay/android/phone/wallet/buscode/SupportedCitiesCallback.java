/*
 * Turns the supported cities query result into SupportedCity entries on the presenter and sets
 * flag 8 on the FlagGate when done. RPC errors go to showRpcError and business failures go to
 * handleResponse, and in both cases the gate still receives flag 8. On success the new list
 * replaces presenter.supportedCities only if every sub scene converts.
 */
package com.alipay.android.phone.wallet.buscode;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.buscode.dao.SupportedCity;
import com.alipay.android.phone.wallet.buscode.dao.response.QuerySupportedCitiesResponse;
import com.alipay.android.phone.wallet.buscode.dao.response.QuerySupportedCitiesResponse.SubScene;
import com.alipay.android.phone.wallet.buscode.helper.FlagGate;
import com.alipay.android.phone.wallet.buscode.helper.RpcCallback2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

final class SupportedCitiesCallback implements RpcCallback2 {
    final FlagGate callback;
    final BusCodePresenter presenter;

    SupportedCitiesCallback(BusCodePresenter presenter, FlagGate callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    public final void onError(int code, String msg) {
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Query supported cities error, code: " + code + ", msg: " + msg);
        this.presenter.showRpcError(code, msg);
        this.callback.addFlag(8);
    }

    public final void onSuccess(Object response) {
        QuerySupportedCitiesResponse citiesResponse = (QuerySupportedCitiesResponse) response;
        if (citiesResponse.baseRPCResponseInfo == null || !citiesResponse.baseRPCResponseInfo.success) {
            this.presenter.handleResponse(citiesResponse);
            this.callback.addFlag(8);
            return;
        }
        try {
            // A null subScenes, scene or extInfo throws here; the catch logs it, supportedCities
            // keeps its old value, and finally still sets flag 8.
            List<SupportedCity> cities = new ArrayList(citiesResponse.subScenes.size());
            for (SubScene scene : (List<SubScene>) citiesResponse.subScenes) {
                String subCodeName = scene.subCodeName;
                String subSceneCode = scene.subSceneCode;
                // An empty or null pinyin becomes "#", so a scene without subCodePinYin gets "#"
                // as its pinyin key.
                String pinYin = TextUtils.isEmpty(scene.extInfo.subCodePinYin) ? "#" : scene.extInfo.subCodePinYin;
                cities.add(new SupportedCity(subCodeName, subSceneCode, pinYin));
            }
            this.presenter.supportedCities = cities;
            // addFlag(8) runs here and again in finally, so on success the same flag reaches the
            // gate twice.
            this.callback.addFlag(8);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", t);
        } finally {
            this.callback.addFlag(8);
        }
    }
}
