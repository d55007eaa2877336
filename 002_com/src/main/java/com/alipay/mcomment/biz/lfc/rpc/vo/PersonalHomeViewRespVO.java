/*
 * Personal home page response: hasMore and flush flags, a raw newsfeed list, and a personal config
 * object.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.PersonalConfig;

import java.io.Serializable;
import java.util.List;

public class PersonalHomeViewRespVO extends BaseRespVO implements Serializable {
    public boolean  hasMore;
    public boolean  flush;
    public List     newsfeedList;
    public PersonalConfig  personalConfig;
}
