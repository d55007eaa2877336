/*
 * One cell of a TableRow: a title, an image, and an action type and parameter that start null.
 */
package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

public class RowItem extends ToString
{
  public String title;
  public String image;
  public String actionType = null;
  public String actionParam = null;
}
