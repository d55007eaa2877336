/*
 * Marks a cell as a group cell. It adds no fields and passes every argument unchanged to the base,
 * so only its class tells it apart.
 */
package com.belrovia.wealth.transformer.model.cell;

import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;

public class GroupCellInfo extends CellBasicInfo {
    public GroupCellInfo(String cellId, String pid, String clientResourceId, String type, String parentType, String scm, boolean autoRefresh, boolean hasRedPoint, TransformerTagIdentity templateTag) {
        super(cellId, pid, clientResourceId, type, parentType, scm, autoRefresh, hasRedPoint, templateTag);
    }
}
