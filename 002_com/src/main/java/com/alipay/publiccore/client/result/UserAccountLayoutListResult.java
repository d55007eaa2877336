/*
 * Extends PublicResult with one raw userAccountLayoutResultList, which starts null rather than
 * empty.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

public class UserAccountLayoutListResult extends PublicResult
  implements Serializable
{
  public List userAccountLayoutResultList;
}
