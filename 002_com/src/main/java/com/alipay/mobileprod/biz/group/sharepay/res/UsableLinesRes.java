/*
 * Response of SharepayService.usableLines, carrying an untyped lines list on top of BaseRespVO.
 */
package com.alipay.mobileprod.biz.group.sharepay.res;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class UsableLinesRes extends BaseRespVO
  implements Serializable
{
  public List lines;
}
