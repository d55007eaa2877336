/*
 * Takes QEngineServer results for the index subscription made by registerIndexList and passes
 * dataType 4 maps, with the listener given at registration, to
 * PortfolioDataCenter.onIndexQuotationDataSuccess. Failures and exceptions are only logged, so the
 * listener hears nothing on error.
 */
package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;

import java.util.Map;

class IndexQuotationCallback implements QEngineDataCallback {
final PortfolioDataCenter dataCenter;
final PortfolioDataCenter.PortfolioQEIndexListener callback;

IndexQuotationCallback(PortfolioDataCenter center, PortfolioDataCenter.PortfolioQEIndexListener listener) {
        dataCenter = center;
        callback = listener;
        }

        @Override
public void onSuccess(Map dataMap, int dataType, int refreshType) {
        LoggerFactory.getTraceLogger().info("PortfolioDataCenter", "index dataType = " + dataType);
        // A null or empty map is dropped before the switch, and any dataType other than 4 is
        // ignored, so the listener is not called in either case.
        if (dataMap != null && !dataMap.isEmpty()) {
        LoggerFactory.getTraceLogger().info("PortfolioDataCenter", "[Stock:qutationBar]RPC result, items: " + dataMap.size());
        switch (dataType) {
        case 4:
        dataCenter.onIndexQuotationDataSuccess(dataMap, callback);
        break;
default:
        break;
        }
        }
        }

@Override
public void onException(int errorType, Exception exception, int refreshType) {
        if (exception != null) {
        LoggerFactory.getTraceLogger().error("PortfolioDataCenter", "[Stock:qutationBar]RPC exception" + exception.toString());
        } else {
        LoggerFactory.getTraceLogger().error("PortfolioDataCenter", "[Stock:qutationBar]RPC exception null");
        }
        }

@Override
public void onFail(int responseCode, String errorInfo, String message, int refreshType) {
        LoggerFactory.getTraceLogger().error("PortfolioDataCenter", "[Stock:qutationBar]RPC fail" + errorInfo + message + refreshType);
        }
}
