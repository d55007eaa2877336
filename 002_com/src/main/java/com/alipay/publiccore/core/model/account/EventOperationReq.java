/*
 * Serializable request holder with seven public String fields, among them a user id, a public id,
 * and an action type with its parameter.
 */
package com.alipay.publiccore.core.model.account;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class EventOperationReq extends ToString implements Serializable {
  public String appVersion;
  public String thirdAccountId;
  public String agreementId;
  public String publicId;
  public String userId;
  public String actionParam;
  public String actionType;
}
