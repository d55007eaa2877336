package com.alipay.mobilepromo.common.service.facade.ad.info;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 广告多层级信息
 */
public class AdSpaceInfo extends ToString implements Serializable {
    /**
     * 广告职位编码
     */
    public String spaceCode;
    /**
     * 类型
     */
    public String type;
    /**
     * 是否显示，不显示时不需要下载
     */
    public String isShow;
    /**
     * 数据缓存时长--->上一次获取缓存的时间加上这个时间点大于当前时间才可以获取，否则都使用本地缓存
     */
    public int cacheTime;
    /**
     * 具体的广告列表
     */
    public List<AdObjectInfo> adList;
}
