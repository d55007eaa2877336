/*
 * Describes a cell nested inside another cell: it keeps all the base cell data and adds the parent
 * cell's id.
 */
package com.belrovia.wealth.transformer.model.cell;

import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;

public class ChildCellInfo extends CellBasicInfo {
    /**
     * 父模板ID
     */
    private final String parentCellId;

    /**
     * Here parentCellId comes after scm, unlike the order the base constructor uses.
     */
    public ChildCellInfo(String cellId, String pid, String clientResourceId, String type, String parentType, String scm, String parentCellId, boolean autoRefresh, boolean hasRedPoint, TransformerTagIdentity templateTag) {
        super(cellId, pid, clientResourceId, type, parentType, scm, autoRefresh, hasRedPoint, templateTag);
        this.parentCellId = parentCellId;
    }

    public String getParentCellId() {
        return parentCellId;
    }
}
