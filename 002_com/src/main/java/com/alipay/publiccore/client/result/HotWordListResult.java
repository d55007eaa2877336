/*
 * Extends PublicResult with a raw hotWords list that starts empty rather than null.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotWordListResult extends PublicResult
  implements Serializable
{
  public List hotWords = new ArrayList();
}
