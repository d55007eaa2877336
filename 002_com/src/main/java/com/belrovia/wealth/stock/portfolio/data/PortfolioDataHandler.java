package com.belrovia.wealth.stock.portfolio.data;

import com.belrovia.wealth.stockcommon.utils.QuotationTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the per-market sublists of the optional list and sorts rows by the sort column.
 */
class PortfolioDataHandler {

    /**
     * The rows of one market, in list order: component type 1 HS, 2 HK, 3 US; any other type keeps
     * every row.
     */
    final ArrayList filterSinglePortfolioList(List list, int componentType) {
        ArrayList result = new ArrayList();
        if (list == null) {
            return result;
        }
        for (Object item : list) {
            PortfolioDataInfo info = (PortfolioDataInfo) item;
            if (info == null) {
                continue;
            }
            String market = info.stockMarket;
            if ((componentType == 1 && QuotationTypeUtil.isHS(market))
                    || (componentType == 2 && QuotationTypeUtil.isHK(market))
                    || (componentType == 3 && QuotationTypeUtil.isUS(market))
                    || componentType < 1 || componentType > 3) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Sorts list[low..high] (both inclusive) in ascending order of the sort column: 257 price,
     * 258 change ratio, 259 change amount, 260 turnover rate.
     */
    final void quickSortPortfolioList(List list, int low, int high, int sortBizType) {
        if (low >= high) {
            return;
        }
        float pivot = valueOf((PortfolioDataInfo) list.get((low + high) >>> 1), sortBizType);
        int i = low;
        int j = high;
        while (i <= j) {
            while (valueOf((PortfolioDataInfo) list.get(i), sortBizType) < pivot) {
                i++;
            }
            while (valueOf((PortfolioDataInfo) list.get(j), sortBizType) > pivot) {
                j--;
            }
            if (i <= j) {
                Object tmp = list.get(i);
                list.set(i, list.get(j));
                list.set(j, tmp);
                i++;
                j--;
            }
        }
        quickSortPortfolioList(list, low, j, sortBizType);
        quickSortPortfolioList(list, i, high, sortBizType);
    }

    private static float valueOf(PortfolioDataInfo info, int sortBizType) {
        switch (sortBizType) {
            case 257:
                return info.stockPriceNum;
            case 258:
                return info.stockQChangeRateNum;
            case 259:
                return info.stockQChangeAmoutNum;
            case 260:
                return info.turnoverRateNum;
            default:
                return 0;
        }
    }
}
