/*
 * Serializable pair of a category code and its name, both plain strings.
 */
package com.alipay.mobilebill.core.model.billcategory;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

public class BillCategory extends ToString
  implements Serializable
{
  public String categoryCode;
  public String categoryName;
}
