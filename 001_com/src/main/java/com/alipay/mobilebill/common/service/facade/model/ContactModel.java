/*
 * Serializable envelope that may hold a BillModel, RecordModel and StatistModel together, labelled
 * by a type string, model id and creation Date.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

public class ContactModel
  implements Serializable
{
  public BillModel billModel;
  public String contactDataType;
  public Date gmtCreate;
  public String modelId;
  public RecordModel recordModel;
  public StatistModel statistModel;
}
