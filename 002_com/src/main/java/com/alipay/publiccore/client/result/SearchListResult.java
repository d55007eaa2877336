/*
 * Extends PublicResult with search output: keyword, showType and emptyDesc strings, a totalNum
 * count starting at 0, and a records list starting empty.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchListResult extends PublicResult
  implements Serializable
{
  public String keyword;
  public String showType;
  public int totalNum;
  public List records = new ArrayList();
  public String emptyDesc;
}
