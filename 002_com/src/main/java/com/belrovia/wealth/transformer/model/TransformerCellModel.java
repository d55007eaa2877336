/*
 * Serializable view models built from the Lego cell models. A cell copies its identity and layout
 * fields and turns each source item into an ItemInCell, which records both its own ids and its
 * parent cell's id and type. Items may hold one nested level of child items. A second constructor
 * builds a SINGLE-type cell that can carry one item pointing back to the cell itself.
 */
package com.belrovia.wealth.transformer.model;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellItemModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransformerCellModel implements Serializable {
    public String pid;
    public String scm;
    public String cellId;
    public String clientResourceID;
    public String type;
    public List<TransformerCellModel.ItemInCell> itemList;
    public Map requestPara;
    public String margin;
    public boolean sticky;
    public int showSize;

    public TransformerCellModel() {
    }

    /**
     * Copies the cell fields, then converts every entry of the source model list in order into one
     * ItemInCell. The cell's own requestPara is not set here.
     */
    public TransformerCellModel(LegoCellModel legoCellModel) {
        this.cellId = legoCellModel.cellId;
        this.type = legoCellModel.type;
        this.margin = legoCellModel.margin;
        this.pid = legoCellModel.pid;
        this.scm = legoCellModel.scm;
        this.sticky = false;
        this.showSize = legoCellModel.showSize;
        this.sticky = legoCellModel.sticky;
        this.itemList = new ArrayList();
        // The cell's clientResourceID comes from the first model entry only. An empty model list
        // makes get(0) throw, and a null first entry leaves the field null.
        if (legoCellModel.model.get(0) != null) {
            this.clientResourceID = ((LegoCellItemModel) legoCellModel.model.get(0)).clientResourceID;
        }
        Iterator itemIterator = legoCellModel.model.iterator();

        while (itemIterator.hasNext()) {
            LegoCellItemModel hulkCellItemModel = (LegoCellItemModel) itemIterator.next();
            // Each item gets the outer cell's id and type as its parent values, and its own nested
            // list is passed on for conversion.
            this.itemList.add(new TransformerCellModel.ItemInCell(hulkCellItemModel.name, legoCellModel.cellId, hulkCellItemModel.cellId, hulkCellItemModel.pid, hulkCellItemModel.scm, legoCellModel.type, hulkCellItemModel.type, hulkCellItemModel.clientResourceID, hulkCellItemModel.requestPara, hulkCellItemModel.hasRedPoint, hulkCellItemModel.autoRefresh, hulkCellItemModel.list));
        }

    }


    /**
     * Produces a cell typed "SINGLE" whatever the source type is. Without the flag its item list
     * stays empty. With the flag it holds one item whose parent and own cellId both equal the
     * source cell's id, with an empty name, no request parameters and no red point or auto
     * refresh.
     */
    public TransformerCellModel(LegoCellModel cellModel, boolean isFakeCellForTabCell) {
        this.cellId = cellModel.cellId;
        this.type = "SINGLE";
        this.margin = cellModel.margin;
        this.pid = cellModel.pid;
        this.scm = cellModel.scm;
        this.sticky = false;
        this.showSize = cellModel.showSize;
        this.sticky = cellModel.sticky;
        this.itemList = new ArrayList();
        if (cellModel.model.get(0) != null) {
            // A fixed resource id is used instead of the first item's, and the same value is given
            // to the single item added below.
            this.clientResourceID = "XXXX-XXXX-XXXX-XXXX";
        }

        if (isFakeCellForTabCell) {
            this.itemList.add(new TransformerCellModel.ItemInCell("", cellModel.cellId, cellModel.cellId, cellModel.pid, cellModel.scm, "SINGLE", "SINGLE", "XXXX-XXXX-XXXX-XXXX", null, false, false));
        }

    }

    /**
     * A flattened item inside a cell. list holds child items and stays null unless the model-based
     * constructor was given a non-null list.
     */
    public static class ItemInCell implements Serializable {
        public String name;
        public String parentCellId;
        public String cellId;
        public String pid;
        public String scm;
        public String type;
        public String clientResourceID;
        public String parentType;
        public List<ItemInCell> list;
        public boolean hasRedPoint;
        public boolean autoRefresh;
        public Map requestPara;

        public ItemInCell() {
        }

        public ItemInCell(String name, String parentCellId, String cellId, String pid, String scm, String parentType, String type, String clientResourceID, Map requestPara, boolean hasRedPoint, boolean autoRefresh) {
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

        /**
         * The children copy parentCellId and parentType from this item's arguments, that is the
         * outer cell, not this item. They are built with a null model list, so nesting stops after
         * one level.
         */
        public ItemInCell(String name, String parentCellId, String cellId, String pid, String scm, String parentType, String type, String clientResourceID, Map requestPara, boolean hasRedPoint, boolean autoRefresh, List<LegoCellItemModel> models) {
            this(name, parentCellId, cellId, pid, scm, parentType, type, clientResourceID, requestPara, hasRedPoint, autoRefresh);
            // A null models argument leaves list null rather than empty, so readers must check for
            // null.
            if (models != null) {
                this.list = new ArrayList();
                Iterator modelIterator = models.iterator();

                while (modelIterator.hasNext()) {
                    LegoCellItemModel model = (LegoCellItemModel) modelIterator.next();
                    this.list.add(new ItemInCell(model.name, parentCellId, model.cellId, model.pid, model.scm, parentType, model.type, model.clientResourceID, model.requestPara, model.hasRedPoint, model.autoRefresh, null));
                }
            }

        }
    }
}
