/*
 * Serializable wrapper around a single raw HashMap field.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.model;

import java.io.Serializable;
import java.util.HashMap;

public class CellLocationData implements Serializable {
  public HashMap linkedHashMap;
}
