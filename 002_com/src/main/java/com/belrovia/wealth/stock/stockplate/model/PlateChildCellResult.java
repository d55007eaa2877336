/*
 * Converts a plate ranking response into a flat cell list. An optional title cell comes first,
 * then rows of up to three plates each, taken from the list in order. Null list entries are
 * skipped, and a row left with no plates is not added.
 */
package com.belrovia.wealth.stock.stockplate.model;

import android.text.TextUtils;

import com.alipay.secuprod.biz.service.gw.mfinquotationprod.model.QuotationSubPlateInfoVo;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.result.SecuQuotationPlateRankingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlateChildCellResult implements Serializable {
    public List cells;

    public PlateChildCellResult() {
        this.cells = new ArrayList();
    }

    public PlateChildCellResult(SecuQuotationPlateRankingResult secuQuotationPlateRankingResult) {
        int i = 0;
        this.cells = new ArrayList();
        if (secuQuotationPlateRankingResult != null) {
            // The title cell is added only for a non-empty title, and it carries the more-link URL
            // as its action.
            if (!TextUtils.isEmpty(secuQuotationPlateRankingResult.title)) {
                TitleModel titleModel = new TitleModel();
                titleModel.viewType = 0;
                titleModel.title = secuQuotationPlateRankingResult.title;
                titleModel.actionUrl = secuQuotationPlateRankingResult.moreActionUrl;
                this.cells.add(titleModel);
            }
            if (secuQuotationPlateRankingResult.list != null && secuQuotationPlateRankingResult.list.size() > 0) {
                PlateViewModel plateViewModel = null;
                // Steps through the list by three. With 7 entries, rows start at 0, 3 and 6; the
                // last row holds one plate because indices 7 and 8 are out of range.
                while (true) {
                    int temp = i;
                    if (temp >= secuQuotationPlateRankingResult.list.size()) {
                        break;
                    }
                    plateViewModel = new PlateViewModel();
                    plateViewModel.viewType = 1;
                    addPlateItem(plateViewModel.plates, secuQuotationPlateRankingResult.list, temp);
                    addPlateItem(plateViewModel.plates, secuQuotationPlateRankingResult.list, temp + 1);
                    addPlateItem(plateViewModel.plates, secuQuotationPlateRankingResult.list, temp + 2);
                    // If all entries of a row are null, the row stays empty and is dropped.
                    if (plateViewModel.plates.size() > 0) {
                        this.cells.add(plateViewModel);
                    }
                    i = temp + 3;
                }
            }
        }
    }

    /**
     * Appends to list a PlateItemModel built from entry i of list2. An index past the end, or a
     * null entry, adds nothing.
     */
    private static void addPlateItem(List list, List list2, int i) {
        if (i < list2.size()) {
            QuotationSubPlateInfoVo quotationSubPlateInfoVo = (QuotationSubPlateInfoVo) list2.get(i);
            PlateItemModel plateItemModel = quotationSubPlateInfoVo == null ? null : new PlateItemModel();
            if (quotationSubPlateInfoVo != null) {
                plateItemModel.name = quotationSubPlateInfoVo.name;
                plateItemModel.changeRatio = quotationSubPlateInfoVo.changeRatio;
                plateItemModel.actionUrl = quotationSubPlateInfoVo.actionUrl;
                // Stock fields, subPlateId and changeRatioStatus are filled only when the entry
                // carries plate stock info; otherwise they keep their defaults.
                if (quotationSubPlateInfoVo.plateStockInfo != null) {
                    plateItemModel.subPlateId = quotationSubPlateInfoVo.subPlateId;
                    plateItemModel.stockName = quotationSubPlateInfoVo.plateStockInfo.name;
                    plateItemModel.stockPrice = quotationSubPlateInfoVo.plateStockInfo.price;
                    plateItemModel.stockChangeRatio = quotationSubPlateInfoVo.plateStockInfo.changeRatio;
                    plateItemModel.changeRatioStatus = quotationSubPlateInfoVo.changeRatioStatus;
                }
            }
            if (plateItemModel != null) {
                // position is the index in the source list, not in the row. For example, the
                // second plate of the row starting at 3 gets 4.
                plateItemModel.position = i;
                list.add(plateItemModel);
            }
        }
    }
}
