/*
 * Describes one piece of a split native card. It holds which part the piece is (a
 * CardSplittingType), the integer view type that selects its view, optional shared cell style, and
 * optionally the template type it loads as. Only the cell style can change after construction.
 */
package com.alipay.mobile.recyclabilitylist.template;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.socialcardwidget.layouthelper.style.CellStyleMetaData;

/**
 * 原生模板元  用于描述原生模板信息，但不含有真正的生成容器。
 */
public class NativeTemplateMeta {
    private TypeHelper.CardSplittingType cardSplittingType;
    /**
     * Read by BaseCardModelWrapper.getItemViewType, which reports it unchanged except that 28
     * becomes -1.
     */
    private int cardViewType;  // card 拆分后的类型
    /**
     * Null until setCellStyleMetaData is called, because neither constructor sets it.
     */
    private CellStyleMetaData cellStyleMetaData; // 拆分后CardView的共同样式

    private TypeHelper.TemplateType cardTemplateLoadType;//获取Templateid 对应的native类型

    /**
     * This constructor leaves cardTemplateLoadType null, so getCardTemplateLoadType returns null
     * for metas built this way.
     */
    public NativeTemplateMeta(TypeHelper.CardSplittingType cardSplittingType, int cardViewType){
        this.cardSplittingType = cardSplittingType;
        this.cardViewType = cardViewType;
    }

    public NativeTemplateMeta(TypeHelper.TemplateType cardTemplateLoadType, TypeHelper.CardSplittingType cardSplittingType, int cardViewType){
        this.cardSplittingType = cardSplittingType;
        this.cardViewType = cardViewType;
        this.cardTemplateLoadType = cardTemplateLoadType;
    }

    public CellStyleMetaData getCellStyleMetaData() {
        return cellStyleMetaData;
    }

    public void setCellStyleMetaData(CellStyleMetaData cellStyleMetaData) {
        this.cellStyleMetaData = cellStyleMetaData;
    }

    public int getCardViewType() {
        return cardViewType;
    }

    public TypeHelper.CardSplittingType getCardSplittingType() {
        return cardSplittingType;
    }

    public TypeHelper.TemplateType getCardTemplateLoadType() {
        return cardTemplateLoadType;
    }
}
