/*
 * Public holder of a classification map and a return code.
 */
package com.alipay.streammedia.aiengine;

import java.util.HashMap;

public class ClassifyResult
{
  public HashMap classifyData;
  public int retCode;
}
