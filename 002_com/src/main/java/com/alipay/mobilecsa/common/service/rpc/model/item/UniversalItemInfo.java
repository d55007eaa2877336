package com.alipay.mobilecsa.common.service.rpc.model.item;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Type codes A to F are listed on the type field. Any other code is not rejected here.
 */
public class UniversalItemInfo extends ToString implements Serializable {
    //模块名称
    public String name;

    //模块的展示类型, A-半屏广告 B-整屏广告 C-轮播大图 D-轮播小图 E-多图 F-图文组
    public String            type;

    //名称前图标
    public String            nameIcon;

    //各个模块的内容
    public List              blockList;
}
