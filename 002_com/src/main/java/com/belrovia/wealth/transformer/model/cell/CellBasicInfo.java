/*
 * Holds the fixed descriptive data of one cell: its ids, content source, type and parent type,
 * scm, auto-refresh and red-point flags, and the template tag. Every field is final and set once
 * by the constructor, so an instance never changes after creation. ChildCellInfo and GroupCellInfo
 * build on it through super.
 */
package com.belrovia.wealth.transformer.model.cell;

import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;

public class CellBasicInfo {
    /**
     * 模板唯一id
     */
    private final String cellId;
    /**
     * cell的内容来源 标识
     */
    private final String pid;
    /**
     * 客户端资源ID
     */
    private final String clientResourceId;
    /**
     * cell类型
     */
    private final String type;
    /**
     * 父cell类型
     */
    private final String parentType;
    /**
     * scm信息
     */
    private final String scm;
    /**
     * 是否自动刷新
     */
    private final boolean autoRefresh;
    /**
     * ux红点信息
     */
    private final boolean hasRedPoint;

    /**
     * business监听模板的标签
     */
    private final TransformerTagIdentity templateTag;

    /**
     * Stores each argument unchanged, with no null or empty checks. Callers must keep the order of
     * the nine parameters exactly, because several adjacent ones are Strings that the compiler
     * cannot tell apart.
     */
    public CellBasicInfo(String cellId, String pid, String clientResourceId, String type, String parentType, String scm,
                         boolean autoRefresh, boolean hasRedPoint, TransformerTagIdentity templateTag) {
        this.cellId = cellId;
        this.pid = pid;
        this.clientResourceId = clientResourceId;
        this.type = type;
        this.parentType = parentType;
        this.scm = scm;
        this.autoRefresh = autoRefresh;
        this.hasRedPoint = hasRedPoint;
        this.templateTag = templateTag;
    }

    public String getCellId() {
        return cellId;
    }

    public String getClientResourceId() {
        return clientResourceId;
    }

    public String getParentType() {
        return parentType;
    }

    public String getPid() {
        return pid;
    }

    public String getScm() {
        return scm;
    }

    public TransformerTagIdentity getTemplateTag() {
        return templateTag;
    }

    public String getType() {
        return type;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isHasRedPoint() {
        return hasRedPoint;
    }
}
