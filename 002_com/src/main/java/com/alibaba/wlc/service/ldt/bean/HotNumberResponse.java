/*
 * Answers one hot-number pull with removed and updated lists, their counts and the new version to
 * store; for Beetle delivery it adds a file url, md5, and full-update and decrypt flags.
 */
package com.alibaba.wlc.service.ldt.bean;

import java.io.Serializable;
import java.util.List;

public class HotNumberResponse implements Serializable {
	/**
	 * 总删除列表
	 */
	public List removed;
	/**
	 * 总更新列表
	 */
	public List updated;
	/**
	 * md5，如果数据类型为组件Beetle方式必填，客户端进行校验
	 */
	public String md5;
	/**
	 * 文件下载url
	 */
	public String url;
	/**
	 * beetle全量更新
	 */
	public boolean fullUpdate;
	/**
	 * beetle加密
	 */
	public boolean fileDecrypt;
	/**
	 * 拉取的热词版本号
	 */
	public long version;

	/**
	 * 更新条数
	 */
	public int updateCnt;
	/**
	 * 删除条数
	 */
	public int removeCnt;
	/**
	 * 下发是否使用组件Beetle
	 */
	public boolean beetleFile;
}
