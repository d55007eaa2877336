/*
 * Serializable element description: text, type and id strings, an action parameter, and a list of
 * ContactElementBehavior action/text pairs.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;
import java.util.List;

public class ContactElement
  implements Serializable
{
  public String actionParam;
  public List<ContactElementBehavior> behavior;
  public String seedId;
  public String text;
  public String type;
  public String viewId;
}
