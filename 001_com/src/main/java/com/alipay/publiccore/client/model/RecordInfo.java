/*
 * Describes one displayed record: icon, title, show type, click action type and parameters, and a
 * description; extInfo starts as an empty HashMap so extra string pairs can be put without a null
 * check.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RecordInfo extends ToString implements Serializable {
    
    /**
     * 记录展示图标地址
     */
    public String              iconPath;
    
    /**
     * 记录主标题
     */
    public String              title;
    
    /**
     * 展示样式
     */
    public String              showType;
    
    /**
     * 点击事件类型
     */
    public String              actionType;
    
    /**
     * 前往的参数
     */
    public String              actionParams;
    
    /**
     * 描述
     */
    public String              desc;
    
    /**
     * 扩展信息
     */
    public Map<String, String> extInfo = new HashMap<String, String>();

}
