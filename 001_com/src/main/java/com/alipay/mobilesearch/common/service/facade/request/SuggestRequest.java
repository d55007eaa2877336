/*
 * Extends BaseRequest with only a map of selected menus for suggestion calls.
 */
package com.alipay.mobilesearch.common.service.facade.request;

import java.io.Serializable;
import java.util.Map;

public class SuggestRequest extends BaseRequest
  implements Serializable
{
  public Map<String, String> selectedMenus;
}
