/*
 * Extends PublicResult with two nested results, a home list and an account layout. Both stay null
 * until the producer fills them.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;

import java.io.Serializable;

public class AddFollowResult extends PublicResult
  implements Serializable
{
  public OfficialHomeListResult officialHomeListResult;
  public UserAccountLayoutResult userAccountLayoutResult;
}
