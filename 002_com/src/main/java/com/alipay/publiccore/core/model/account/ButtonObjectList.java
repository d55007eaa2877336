/*
 * Serializable holder of a raw, untyped List of button objects and a menu key string.
 */
package com.alipay.publiccore.core.model.account;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class ButtonObjectList extends ToString implements Serializable {
  public List buttonObjects;
  public String menuKey;
}
