/*
 * Pass list result that splits passes into nearby, other and expired lists, with a more-pages
 * flag.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * The three lists are raw Lists; hasMore defaults to false.
 */
public class KbSimplePassListResult extends KabaoCommonResult implements Serializable {
    /**
     * 附近票券
     */
    public List nearPassList;
    /**
     * 其他票券
     */
    public List otherPassList;

    /**
     * 是否有更多
     */
    public boolean hasMore;

    /**
     * 过期票券
     */
    public List expirePassList;
}
