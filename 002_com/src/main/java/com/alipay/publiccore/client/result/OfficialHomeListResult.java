/*
 * Extends PagingResult with a raw followAccounts list that starts empty, plus dynamicConfigUid,
 * userId and syncMaxOpLogId strings that start null.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PagingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfficialHomeListResult extends PagingResult
  implements Serializable
{
  public String dynamicConfigUid;
  public List followAccounts = new ArrayList();
  public String userId;
  public String syncMaxOpLogId;
}
