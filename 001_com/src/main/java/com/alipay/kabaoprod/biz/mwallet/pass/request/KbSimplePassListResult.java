/*
 * Returns simple pass lists split into expired, near and other entries. A primitive hasMore flag
 * defaults to false when unset.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

public class KbSimplePassListResult extends KabaoCommonResult implements Serializable {
    public List<KbPassInfo> expirePassList;
    public boolean hasMore;
    public List<KbPassInfo> nearPassList;
    public List<KbPassInfo> otherPassList;
}
