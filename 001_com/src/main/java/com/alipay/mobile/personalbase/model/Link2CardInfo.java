/*
 * Describes the card shown for a shared link: the template code, title, description, image, time,
 * extra data and whether the link is available. It is persisted through ORMLite with the DAO class
 * named on the table annotation. The link URL is the primary key column _id, so each URL maps to
 * one row.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.db.Link2CardDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(daoClass = Link2CardDaoImpl.class)
public class Link2CardInfo implements Serializable {

	@DatabaseField(columnName = "_id", id = true)
	public String					link;				// 链接分享的原始URL

	@DatabaseField					
	public String					templateCode;

	@DatabaseField
	public String					title;

	@DatabaseField
	public String					desc;

	@DatabaseField
	public String					image;

	@DatabaseField
	public long						time;

	@DatabaseField
	public String					ext;

	@DatabaseField
	public boolean					linkAvailable;

	public static final String		LINK_SOURCE_DRAF		= "draft";	// 草稿
	public static final String		LINK_SOURCE_INPUT		= "input";	// 输入
	public static final String		LINK_SOURCE_CLIPBOARD	= "clipboard"; // 剪切板
	/**
	 * Not annotated, so it is not stored in the table; the three constants above are the values it
	 * is meant to take.
	 */
	public String					linkSource;

	public boolean					hasData					= false;

	/**
	 * 链接组成部分之一的 Scheme，默认为空
	 */
	public String					scheme					= "";
	public long						queryCostTimes;

	public Link2CardInfo() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
