/*
 * Bridges event list RPC results into PortfolioDataCenter: a successful map goes to
 * onEvnetDataSuccess, which updates the shared event map and re-dispatches the lists, while a
 * failure is only logged.
 */
package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.portfolio.subscriber.PortfolioEventRpcSubscriber;

import java.util.Map;

class PortfolioEventRpcListener implements PortfolioEventRpcSubscriber.IPortfolioEvnetRpcListener {
final PortfolioDataCenter dataCenter;

PortfolioEventRpcListener(PortfolioDataCenter center) {
        dataCenter = center;
        }

        @Override
public void onRPCQueryEventListFail() {
        LoggerFactory.getTraceLogger().error("PortfolioDataCenter", "onRPCQueryEventListFail called");
        }

        @Override
public void onRPCQueryEventListSuccess(Map evenmap) {
        this.dataCenter.onEvnetDataSuccess(evenmap);
        }
}
