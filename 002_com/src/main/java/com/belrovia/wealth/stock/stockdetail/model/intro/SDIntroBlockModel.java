/*
 * Turns one intro block from the gateway response into a display model: the title fields are
 * copied and each non-null item becomes an SDIntroItemModel. SDIntroModel only builds a block
 * whose item list is non-null, and the loop here relies on that.
 */
package com.belrovia.wealth.stock.stockdetail.model.intro;

import com.alipay.secuprod.biz.service.gw.stockv51.model.IntroBlockV51PB;
import com.alipay.secuprod.biz.service.gw.stockv51.model.IntroItemV51PB;

import java.util.ArrayList;
import java.util.List;

public class SDIntroBlockModel {

    /** 板块标题*/
    public String title;
    /** 副标题*/
    public String subTitle;
    /** 板块标题的跳转链接*/
    public String actionUrl;
    /** 板块id*/
    public String blockId;
    /** 板块item list*/
    public List<SDIntroItemModel> items;

    public SDIntroBlockModel() {

    }

    SDIntroBlockModel(IntroBlockV51PB introBlockV51PB) {
        title = introBlockV51PB.title;
        subTitle = introBlockV51PB.subTitle;
        actionUrl = introBlockV51PB.actionUrl;
        blockId = introBlockV51PB.blockId;
        // items is always a new list, even when every source item is null and the list ends up
        // empty.
        items = new ArrayList<SDIntroItemModel>();
        for (IntroItemV51PB introItemV51PB : (List<IntroItemV51PB>) introBlockV51PB.introItems) {
            if (introItemV51PB != null) {
                SDIntroItemModel itemModel = new SDIntroItemModel(introItemV51PB);
                items.add(itemModel);
            }
        }
    }
}
