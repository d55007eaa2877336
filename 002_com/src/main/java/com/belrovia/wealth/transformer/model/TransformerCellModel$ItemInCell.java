package com.belrovia.wealth.transformer.model;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One item of a cell. list holds its sub-items and stays null when no sub-item list was supplied.
 */
public class TransformerCellModel$ItemInCell implements Serializable {
    public String name;
    public String parentCellId;
    public String cellId;
    public String pid;
    public String scm;
    public String type;
    public String clientResourceID;
    public String parentType;
    public List<TransformerCellModel$ItemInCell> list;
    public boolean hasRedPoint;
    public boolean autoRefresh;
    public Map requestPara;

    public TransformerCellModel$ItemInCell() {
    }

    /**
     * Leaves list null; the twelve-argument form fills it.
     */
    public TransformerCellModel$ItemInCell(String name, String parentCellId, String cellId, String pid, String scm, String parentType, String type, String clientResourceID, Map requestPara, boolean hasRedPoint, boolean autoRefresh) {
        this.name = name;
        this.parentCellId = parentCellId;
        this.cellId = cellId;
        this.parentType = parentType;
        this.type = type;
        this.pid = pid;
        this.scm = scm;
        this.clientResourceID = clientResourceID;
        this.hasRedPoint = hasRedPoint;
        this.autoRefresh = autoRefresh;
        this.requestPara = requestPara;
    }

    public TransformerCellModel$ItemInCell(String name, String parentCellId, String cellId, String pid, String scm, String parentType, String type, String clientResourceID, Map requestPara, boolean hasRedPoint, boolean autoRefresh, List<LegoCellItemModel> models) {
        this(name, parentCellId, cellId, pid, scm, parentType, type, clientResourceID, requestPara, hasRedPoint, autoRefresh);
        // Null models leave list null rather than empty, so readers must check for null.
        if (models != null) {
            this.list = new ArrayList();
            Iterator modelIterator = models.iterator();

            while (modelIterator.hasNext()) {
                LegoCellItemModel model = (LegoCellItemModel) modelIterator.next();
                // Sub-items inherit the outer parentCellId and parentType, so they refer to the
                // cell rather than to this item. Passing null stops the recursion after one level.
                this.list.add(new TransformerCellModel$ItemInCell(model.name, parentCellId, model.cellId, model.pid, model.scm, parentType, model.type, model.clientResourceID, model.requestPara, model.hasRedPoint, model.autoRefresh, null));
            }
        }

    }
}
