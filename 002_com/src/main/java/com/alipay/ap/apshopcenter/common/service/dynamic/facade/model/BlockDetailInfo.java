/*
 * Public fields for one page block: id, md5, degrade info, render data of any type, and template
 * JSON.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

public class BlockDetailInfo {

    public String  blockId;
    /** 逻辑引擎返回前端，进行业务处理 */
    public String  degradeInfo;
    public String  md5;
    /** 输出的数据结构-renderData */
    public Object  data;
    /** 输出模板结构-如果模板改变，下发最新的，反之，防止传输过多数据，不会下发模板结构 */
    public String  templateJson;

}
