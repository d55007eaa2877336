/*
 * Extends PublicResult with a raw categories list that starts empty and a keyword string that is
 * null until set.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchCategoryListResult extends PublicResult
  implements Serializable
{
  public List categories = new ArrayList();
  public String keyword;
}
