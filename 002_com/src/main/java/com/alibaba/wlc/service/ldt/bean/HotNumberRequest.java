/*
 * Parameters for paging hot-number data to a client: which types to include, the city, page size
 * and offset, the locally cached version, and whether to use Beetle encryption or file delivery.
 */
package com.alibaba.wlc.service.ldt.bean;

import java.util.List;
import java.util.Map;

public class HotNumberRequest {

	/**
	 * 热词号码类型，类型参照PhoneNumber
	 */
	public List types;
	/**
	 * 热词号码类型，key:包括PhoneType，PhoneSubtype，PhoneNameType，PhoneWebsiteType
	 * value:需要下发的类型的字符串内容，用逗号分隔
	 * 例如包括诈骗、骚扰所有子类号码，key:PhoneType,value:1,2,6
	 */
	public Map typeMap;
	/**
	 * 城市代码
	 */
	public String city;
	/**
	 * 热词批量拉取条数
	 */
	public int maxRecordsNumber;
	/**
	 * 拉取offset，0为起始
	 */
	public int offset = 0;
	/**
	 * 热词拉取到本地缓存的版本号，初始化传0
	 */
	public long version;
	/**
	 * 是否加密
	 */
	public Boolean useBeetle;
	/**
	 * 是否使用文件方式
	 */
	public Boolean beetleFile;
}
