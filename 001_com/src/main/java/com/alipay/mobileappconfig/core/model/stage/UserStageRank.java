/*
 * Stage code, its app id list and data version; isNew starts true.
 */
package com.alipay.mobileappconfig.core.model.stage;

import java.util.List;

public class UserStageRank {
   public String stageCode;
   public List<String> appIdList;
   public String dataVersion;
   public boolean isNew = true;
}
