/*
 * Serializable holder for three ContactElement slots, left, center and right, any of which may be
 * null.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;

public class ContactBottomInfo
  implements Serializable
{
  public ContactElement center;
  public ContactElement left;
  public ContactElement right;
}
