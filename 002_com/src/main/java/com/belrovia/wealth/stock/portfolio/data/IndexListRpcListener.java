/*
 * Passes index list RPC results from PortfolioRpc to PortfolioDataCenter, which sends them to
 * every index list listener, always with the flag false on success.
 */
package com.belrovia.wealth.stock.portfolio.data;

import java.util.ArrayList;

class IndexListRpcListener implements PortfolioRpc.IPortfolioRpcListener {
final PortfolioDataCenter dataCenter;

IndexListRpcListener(PortfolioDataCenter center) {
        dataCenter = center;
        }

        @Override
public void onRPCQueryPortfolioListFail() {
        this.dataCenter.onPortfolioIndexListDataFail();
        }

        @Override
public void onRPCQueryPortfolioListSuccess(ArrayList list) {
        this.dataCenter.onPortfolioIndexListDataSuccess(list, false);
        }
}
