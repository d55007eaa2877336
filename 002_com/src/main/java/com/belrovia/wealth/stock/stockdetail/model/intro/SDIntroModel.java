/*
 * Builds the intro page model from the gateway result, keeping each block that is non-null and has
 * a non-null item list. It also collects the plate ids listed by the first block's PLATE items.
 */
package com.belrovia.wealth.stock.stockdetail.model.intro;

import com.alipay.secuprod.biz.service.gw.stockv51.model.IntroBlockV51PB;
import com.alipay.secuprod.biz.service.gw.stockv51.result.IntroV51ResultPB;

import java.util.ArrayList;
import java.util.List;

public class SDIntroModel {
    public List<SDIntroBlockModel> blocks;

    public SDIntroModel() {

    }

    public SDIntroModel(IntroV51ResultPB introV51ResultPB) {
        // When the result has no block list, blocks stays null rather than empty, so readers must
        // check for null.
        if (introV51ResultPB.introBlockV51s != null) {
            blocks = new ArrayList<SDIntroBlockModel>();
            for (IntroBlockV51PB introBlockV51PB : (List<IntroBlockV51PB>) introV51ResultPB.introBlockV51s) {
                if (introBlockV51PB != null && introBlockV51PB.introItems != null) {
                    SDIntroBlockModel introBlockModel = new SDIntroBlockModel(introBlockV51PB);
                    blocks.add(introBlockModel);
                }
            }
        }
    }

    /**
     * Only the first block is scanned. Plate ids from each item's plateInfos are appended in
     * order, and duplicates are kept: items with plates [A, B] and [C] give [A, B, C]. Returns an
     * empty list, never null, when there is nothing to read.
     */
    public List<String> getPlateIds() {
        List<String> plateIds = new ArrayList<String>();
        if (blocks == null || blocks.size() == 0) {
            return plateIds;
        }

        SDIntroBlockModel blockModel = blocks.get(0);
        if (blockModel == null || blockModel.items == null) {
            return plateIds;
        }
        for (SDIntroItemModel item : blockModel.items) {
            if (item != null && item.plateInfos != null && item.plateInfos.size() != 0) {
                for (SDIntroPlateInfo plateInfo : item.plateInfos) {
                    plateIds.add(plateInfo.plateId);
                }
            }
        }
        return plateIds;
    }
}
