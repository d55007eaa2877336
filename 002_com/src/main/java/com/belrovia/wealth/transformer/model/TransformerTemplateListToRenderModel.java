/*
 * Converts a Lego template-list result into a serializable render model. It copies the list's
 * modification time and scm, then turns each template into a TransformerTemplateToRenderModel,
 * whose cells are converted one to one.
 */
package com.belrovia.wealth.transformer.model;

import com.alipay.secuprod.biz.service.gw.market.model.LegoTemplateModel;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateListResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransformerTemplateListToRenderModel implements Serializable{
   public long lastModified;
   public String scm;
   public List<TransformerTemplateToRenderModel> templateModels;

   public TransformerTemplateListToRenderModel() {
   }

   public TransformerTemplateListToRenderModel(LegoTemplateListResult legoTemplateListResult) {
      this.lastModified = legoTemplateListResult.lastModified;
      this.scm = legoTemplateListResult.scm;
      this.templateModels = new ArrayList();
      // Output order follows the source list. Each template goes through the LegoTemplateModel
      // constructor, so TAB cells are not split here.
      Iterator templateIterator = legoTemplateListResult.templateModels.iterator();

      while(templateIterator.hasNext()) {
         LegoTemplateModel legoTemplateModel = (LegoTemplateModel)templateIterator.next();
         this.templateModels.add(new TransformerTemplateToRenderModel(legoTemplateModel));
      }

   }
}
