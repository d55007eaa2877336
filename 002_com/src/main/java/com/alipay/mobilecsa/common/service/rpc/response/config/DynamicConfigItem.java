/*
 * Describes one dynamic configuration entry. Every field is a String, so version and status arrive
 * as text, and any parsing of configData or extInfo is left to callers.
 */
package com.alipay.mobilecsa.common.service.rpc.response.config;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 动态配置信息实体
 * 
 */
public class DynamicConfigItem extends ToString implements Serializable
{
  public String configItemId;
  public String configItemName;
  public String topic;
  public String version;
  public String status;
  public String configData;
  public String extInfo;
  public String bizConfigCode;

  public DynamicConfigItem()
  {
  }
}
