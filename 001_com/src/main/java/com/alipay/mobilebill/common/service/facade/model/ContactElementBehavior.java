/*
 * Serializable pair of an action string and a text string, held in lists by ContactElement.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;

public class ContactElementBehavior
  implements Serializable
{
  public String action;
  public String text;
}
