/*
 * Turns a bind query response into two lists of StockAccountItem, one for accounts under audit and
 * one for bound accounts, plus the audit description and an openable flag. String flags from the
 * response are compared exactly with "true" and "false" to produce booleans. Each list item copies
 * the same seven fields from its BindItem. With the no-argument constructor and the setters, the
 * caller fills the model.
 */
package com.alipay.mobile.stocktrade.model;

import com.alipay.mobile.stocktrade.rpc.stock.bind.BindItem;
import com.alipay.mobile.stocktrade.rpc.stock.bind.BindQueryResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 证券账户管理model
 *
 */
public class StockAccountManagerModel implements Serializable {

    /**
     * auditItems and bindItems are raw Lists holding StockAccountItem when built from a response.
     * They stay null when the response list is null or empty, so callers must handle null rather
     * than an empty list.
     */
    private String  auditDesc;
    /**
     * No constructor sets this; it only changes through setIsHasNewAccount.
     */
    private boolean isHasNewAccount = false;               //是否有新入账户
    private List    auditItems;
    private List    bindItems;
    private boolean isOpenEnble     = false;

    public StockAccountManagerModel() {
    }

    /**
     * A null response leaves every field at its default. openable must equal "true" exactly, so
     * "TRUE" or "1" leaves isOpenEnble false.
     */
    public StockAccountManagerModel(BindQueryResponse bindQueryResponse) {
        if (bindQueryResponse != null) {
            this.auditDesc = bindQueryResponse.auditDesc;
            if (bindQueryResponse.openable != null && "true".equals(bindQueryResponse.openable)) {
                this.isOpenEnble = true;
            }
            if (bindQueryResponse.auditList != null && !bindQueryResponse.auditList.isEmpty()) {
                List<StockAccountItem> list = new ArrayList<StockAccountItem>();
                // The cast assumes auditList holds BindItem objects; any other element type throws
                // ClassCastException inside the loop.
                for (BindItem bindItem : (List<BindItem>) bindQueryResponse.auditList) {
                    StockAccountItem item = new StockAccountItem();
                    item.setName(bindItem.name);
                    item.setFullName(bindItem.fullName);
                    item.setDescribe(bindItem.describe);
                    item.setInstId(bindItem.instId);
                    item.setLogo(bindItem.logo);
                    item.setLogonAccount(bindItem.logonAccount);
                    item.setOrigin(bindItem.origin);
                    // Only the exact string "false" disables an item. Null, "False" or "no" keep
                    // the default enable of true.
                    if (bindItem.enable != null && "false".equals(bindItem.enable)) {
                        item.setEnable(false);
                    }
                    // A null enableDesc is skipped, which keeps the item's own value, also null.
                    if (bindItem.enableDesc != null) {
                        item.setEnableDesc(bindItem.enableDesc);
                    }

                    list.add(item);
                }
                this.auditItems = list;

            }

            // This is the same mapping as the audit loop above, so a change to how fields are
            // copied has to be made in both loops.
            if (bindQueryResponse.bindList != null && !bindQueryResponse.bindList.isEmpty()) {
                List<StockAccountItem> list = new ArrayList<StockAccountItem>();
                for (BindItem bindItem : (List<BindItem>) bindQueryResponse.bindList) {
                    StockAccountItem item = new StockAccountItem();
                    item.setName(bindItem.name);
                    item.setFullName(bindItem.fullName);
                    item.setDescribe(bindItem.describe);
                    item.setInstId(bindItem.instId);
                    item.setLogo(bindItem.logo);
                    item.setLogonAccount(bindItem.logonAccount);
                    item.setOrigin(bindItem.origin);
                    if (bindItem.enable != null && "false".equals(bindItem.enable)) {
                        item.setEnable(false);
                    }
                    if (bindItem.enableDesc != null) {
                        item.setEnableDesc(bindItem.enableDesc);
                    }
                    list.add(item);
                }
                this.bindItems = list;

            }

        }
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public List getAuditItems() {
        return auditItems;
    }

    public List getBindItems() {
        return bindItems;
    }

    public boolean isHasNewAccount() {
        return isHasNewAccount;
    }

    public boolean isOpenEnble() {
        return isOpenEnble;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public void setAuditItems(List auditItems) {
        this.auditItems = auditItems;
    }

    public void setBindItems(List bindItems) {
        this.bindItems = bindItems;
    }

    public void setIsHasNewAccount(boolean isHasNewAccount) {
        this.isHasNewAccount = isHasNewAccount;
    }

    public void setIsOpenEnble(boolean isOpenEnble) {
        this.isOpenEnble = isOpenEnble;
    }

}
