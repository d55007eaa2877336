/*
 * Read-only view of one search row: display texts, icon, template id and action type and
 * parameter. Interface fields are implicitly static final, so clientTemplateId is a shared default
 * that GlobalSearchModel also uses.
 */
package com.alipay.android.phone.globalsearch.api;

public interface GlobalSearchDataInterface {
    /**
     * 默认模板 WALLET-SEARCH|DefaultCell
     */
    public String clientTemplateId = "WALLET-SEARCH|DefaultCell";

    public String getDiscount();

    public String getPrice();

    public String getButtonName();

    public String getIcon();

    public String getName();

    public String getDesc();

    public String getClientTemplateId();

    public String getActionParam();

    public String getActionType();

    public String getShotword();
}
