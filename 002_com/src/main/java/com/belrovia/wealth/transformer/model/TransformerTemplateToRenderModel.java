/*
 * Serializable render model for one template, holding its metadata and a list of converted cells.
 * It can be built in two ways. From a template model, every cell maps to one TransformerCellModel.
 * From a template result, each TAB cell is expanded into a header cell followed by a full cell.
 */
package com.belrovia.wealth.transformer.model;

import com.alipay.secuprod.biz.service.gw.market.model.LegoCellModel;
import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransformerTemplateToRenderModel implements Serializable{
   public String legoTemplateID;
   public String templateName;
   public String legoTemplateVersion;
   public long lastModified;
   public List<TransformerCellModel> cells;
   public String type;
   public String clientTemplateId;
   public String templateUTName;
   public String templateScm;
   public String mtrAbtest;

   public TransformerTemplateToRenderModel() {
   }

   /**
    * Copies every metadata field, including type and clientTemplateId, and converts the cells one
    * to one in source order.
    */
   public TransformerTemplateToRenderModel(LegoTemplateModel legoTemplateModel) {
      this.templateName = legoTemplateModel.templateName;
      this.lastModified = legoTemplateModel.lastModified;
      this.legoTemplateID = legoTemplateModel.legoTemplateID;
      this.type = legoTemplateModel.type;
      this.clientTemplateId = legoTemplateModel.clientTemplateId;
      this.templateUTName = legoTemplateModel.templateUTName;
      this.legoTemplateVersion = legoTemplateModel.legoTemplateVersion;
      this.templateScm = legoTemplateModel.scm;
      this.mtrAbtest = legoTemplateModel.mtrAbtest;
      this.cells = new ArrayList();
      Iterator cellIterator = legoTemplateModel.cells.iterator();

      while(cellIterator.hasNext()) {
         LegoCellModel cellModel = (LegoCellModel)cellIterator.next();
         this.cells.add(new TransformerCellModel(cellModel));
      }

   }

   /**
    * Reads everything through templateModel. Unlike the other constructor it does not copy type or
    * clientTemplateId, so both stay null.
    */
   public TransformerTemplateToRenderModel(LegoTemplateResult legoTemplateResult) {
      this.templateName = legoTemplateResult.templateModel.templateName;
      this.lastModified = legoTemplateResult.templateModel.lastModified;
      this.legoTemplateID = legoTemplateResult.templateModel.legoTemplateID;
      this.templateUTName = legoTemplateResult.templateModel.templateUTName;
      this.legoTemplateVersion = legoTemplateResult.templateModel.legoTemplateVersion;
      this.templateScm = legoTemplateResult.templateModel.scm;
      this.mtrAbtest = legoTemplateResult.templateModel.mtrAbtest;
      this.cells = new ArrayList();
      Iterator cellIterator = legoTemplateResult.templateModel.cells.iterator();

      while(cellIterator.hasNext()) {
         LegoCellModel cellModel = (LegoCellModel)cellIterator.next();
         // A TAB cell becomes two entries: first a SINGLE cell carrying one self-referencing item,
         // then the full conversion with margin forced to "0". For example, source cells [A,
         // T(TAB), C] give [A, T-header, T-full, C].
         if (cellModel.type.equals("TAB")) {
            TransformerCellModel tabCell = new TransformerCellModel(cellModel, true);
            this.cells.add(tabCell);
            TransformerCellModel childCell = new TransformerCellModel(cellModel);
            childCell.margin = "0";
            this.cells.add(childCell);
         } else {
            TransformerCellModel childCell = new TransformerCellModel(cellModel);
            this.cells.add(childCell);
         }
      }

   }
}
