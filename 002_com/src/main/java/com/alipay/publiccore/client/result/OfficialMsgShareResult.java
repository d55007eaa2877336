/*
 * Extends PublicResult with one OfficialMsgShareInfo field, null until the producer fills it.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.OfficialMsgShareInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class OfficialMsgShareResult extends PublicResult
  implements Serializable
{
  public OfficialMsgShareInfo officialMsgShareInfo;
}
