/*
 * Serializable bean for one share information item: id, title, source, publish time, display text,
 * and pop and comment counts that start at 0.
 */
package com.alipay.secuprod.core.model.models.information;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class IndividualShareInfo extends ToString
  implements Serializable
{
  public String infoId;
  public String title;
  public String infoSrc;
  public long publishDate;
  public String showPublishDate;
  public String showTitle;
  public boolean isPoped = false;
  public int popedCount = 0;
  public int commentedCount = 0;
}
