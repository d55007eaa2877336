/*
 * Holds one native template: its ID, its render type and the ordered meta entries for the split
 * pieces it is drawn from, plus shared style data. A new entity starts as NATIVE with an empty
 * meta list and a fresh CardStyleMetaData. addNativeTemplateMeta appends in call order, and
 * getNativeTemplateMetas returns the live list itself, not a copy.
 */
package com.alipay.mobile.recyclabilitylist.template;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.socialcardwidget.layouthelper.style.CardStyleMetaData;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生模板实体类
 *
 */
public class NativeTemplateEntity {
    private String templateId;//模板ID
    private TypeHelper.TemplateType templateType;//模板类型
    /**
     * Raw List holding NativeTemplateMeta entries in the order they were added.
     */
    private List nativeTemplateMetas;
    private CardStyleMetaData cardStyleMetaData = new CardStyleMetaData();//样式元数据信息
    public NativeTemplateEntity(){
        templateType = TypeHelper.TemplateType.NATIVE;
        nativeTemplateMetas = new ArrayList<NativeTemplateMeta>();
    }

    public void addNativeTemplateMeta(NativeTemplateMeta meta){
        nativeTemplateMetas.add(meta);
    }
    public  CardStyleMetaData getCardStyleMetaData(){
        return cardStyleMetaData;
    }
    public List getNativeTemplateMetas(){
        return nativeTemplateMetas;
    }

    public String getTemplateId() {
        return templateId;
    }

    public TypeHelper.TemplateType getTemplateType() {
        return templateType;
    }

    /**
     * Replaces the style object created at construction. Passing null makes getCardStyleMetaData
     * return null.
     */
    public void setCardStyleMetaData(CardStyleMetaData cardStyleMetaData) {
        this.cardStyleMetaData = cardStyleMetaData;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(TypeHelper.TemplateType templateType) {
        this.templateType = templateType;
    }
}
