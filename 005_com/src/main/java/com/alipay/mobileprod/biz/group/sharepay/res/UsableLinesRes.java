/*
 * Reply from SharepayService.usableLines holding a list of UsableLine entries, each pairing a user
 * id with an amount string.
 */
package com.alipay.mobileprod.biz.group.sharepay.res;

import com.alipay.mobileprod.biz.group.sharepay.model.UsableLine;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class UsableLinesRes extends BaseRespVO implements Serializable {
    public List<UsableLine> lines;
}
