/*
 * Holds three tags and joins them into lookup keys. getFullIdentity joins page, template and type,
 * while getRPCIdentity leaves the type out, so all types under one page and template share one RPC
 * key. toString returns the full key.
 */
package com.belrovia.wealth.transformer.core.TransformerTemplateManager;

/**
 * 标识刷新、RPC、业务标识、运营标签
 */
public class TransformerTagIdentity {
    private String mPageTag;
    private String mTemplateTag;
    private String mTypeTag;

    public TransformerTagIdentity(){}

    public TransformerTagIdentity(String pageTag, String templateTag, String typeTag){
        mPageTag = pageTag;
        mTemplateTag = templateTag;
        mTypeTag = typeTag;
    }

    // PageTag_TemplateTag_TypeTag
    public String getFullIdentity(){
        // Example: page "home", template "list" and type "fund" give "home_list_fund". A null
        // field shows up as the text "null".
        return mPageTag + "_" + mTemplateTag + "_" + mTypeTag;
    }

    // PageTag_TemplateTag
    public String getRPCIdentity(){
        return mPageTag + "_" + mTemplateTag;
    }

    @Override
    public String toString(){
        return getFullIdentity();
    }

    public String getPageTag() {
        return mPageTag;
    }

    public String getTemplateTag() {
        return mTemplateTag;
    }

    public String getTypeTag() {
        return mTypeTag;
    }

    public void setPageTag(String pageTag) {
        mPageTag = pageTag;
    }

    public void setTemplateTag(String templateTag) {
        mTemplateTag = templateTag;
    }

    public void setTypeTag(String typeTag) {
        mTypeTag = typeTag;
    }
}
