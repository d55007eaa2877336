package com.alipay.mobilecsa.common.service.rpc.model.homepage;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 推广位详细信息
 */
public class BlockDetailInfo extends ToString implements Serializable {

    /** id */
    public String              id;
    /** 对应模板id */
    public String              blockId;
    /** 排序ID */
    public Integer             sortId;
    /** 显示标记 */
    public Boolean             showFlag;
    /** 展示模板内容json串 */
    public String              templateJson;
    /** 展示数据json串 */
    public Object              data;
    /** 降级信息json */
    public String              degradeInfo;
    /** md5 */
    public String              md5;
}
