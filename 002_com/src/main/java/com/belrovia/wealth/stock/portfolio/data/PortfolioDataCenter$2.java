package com.belrovia.wealth.stock.portfolio.data;

import java.util.ArrayList;

/**
 * Forwards index list RPC results to the index listeners, always with flag false.
 */
class PortfolioDataCenter$2 implements PortfolioRpc.IPortfolioRpcListener {
final PortfolioDataCenter dataCenter;

PortfolioDataCenter$2(PortfolioDataCenter center) {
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
