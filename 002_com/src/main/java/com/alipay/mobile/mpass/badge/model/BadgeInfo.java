/*
 * Holds one badge's path, style name and two counts: a persistent one and a temporary one. The
 * badge's total is the sum of the two counts. deflateToMsg and inflateFromMsg convert the style
 * and counts to and from a comma-separated key=value text. The path is not part of that text.
 * isValid checks the fields together, so it depends on the counts, the path and the style all
 * being set.
 */
package com.alipay.mobile.mpass.badge.model;

import android.text.TextUtils;

/**
 * BadgeInfo works as a value object in badge model.<br> 
 * It is a data transfer object from server and also the node inside the storage file.<br>
 */
public class BadgeInfo {

	
	//badgePath,orignalNumber,  updatedNumber, style
	private String badgePath;
	/**临时角标数字*/
	private int temporaryBadgeNumber;
	/**持久角标数字*/
	private int persistentBadgeNumber;
	/**badge的类型*/
	private String style;
	/**深度拷贝BadgeInfo*/
	public BadgeInfo(BadgeInfo struct) {
		// A null source leaves every field at its default: null path and style, and both counts
		// zero.
		if(struct != null){
			this.badgePath = struct.getBadgePath();
			this.temporaryBadgeNumber = struct.getTemporaryBadgeNumber();
			this.persistentBadgeNumber = struct.getPersistentBadgeNumber();
			this.style = struct.getStyle();
		}
	}
	
	//带了temporaryBadgeNumber的初始化方法，就会得到temporaryBadgeNumber的值。
	public BadgeInfo(String path, int temporaryBadgeNumber, BadgeStyle style) {
		this.badgePath = path;
		this.temporaryBadgeNumber = temporaryBadgeNumber;
		// With a null style, style stays null, so isValid returns false; persistentBadgeNumber
		// stays 0.
		if(style != null)
			this.style = style.getDes();
	}
	
	//提供持久化badgeNumber初始化badgePath，增加方法重载，能初始化badgePath，持久化badge数字，临时badge数字，badgestyle样式。
	public BadgeInfo(String badgePath, int persistentBadgeNumber, int temporaryBadgeNumber, String badgeStyle) {
		this.badgePath = badgePath;
		this.temporaryBadgeNumber = temporaryBadgeNumber;
		this.persistentBadgeNumber = persistentBadgeNumber;
		this.style = badgeStyle;
	}
	
	public BadgeInfo() {}
	
	/**
	 * Writes only style and counts, for example style "num", p=2, t=1 gives "s=num,p=2,t=1"; the
	 * badge path is not included.
	 */
	public String deflateToMsg(){
		return new StringBuilder().append("s=").append(this.style).append(',').append("p=").append(this.persistentBadgeNumber).append(',')
							.append("t=").append(this.temporaryBadgeNumber).toString();
	}

	public String getBadgePath() {
		return badgePath;
	}
	
	/**持久角标数字*/
	public int getPersistentBadgeNumber() {
		return persistentBadgeNumber;
	}

	public String getStyle() {
		return style;
	}

	public int getTemporaryBadgeNumber() {
		return temporaryBadgeNumber;
	}

	/**
	 * For example, persistent 2 plus temporary 1 gives 3.
	 */
	public int getTotalBadgeNumber() {
		return temporaryBadgeNumber + persistentBadgeNumber;
	}

	/**
	 * Splits on ',' and then '='; pieces without exactly two parts and unknown keys are skipped,
	 * and absent keys keep current values. A non-numeric p or t throws NumberFormatException from
	 * Integer.parseInt. Returns this so it can follow new BadgeInfo().
	 */
	public BadgeInfo inflateFromMsg(String msg) {
		if(msg != null){
			for (String field : msg.split(",")) {
				String[] pair = field.split("=");
				if (2 == pair.length) {
					String key = pair[0];
					String value = pair[1];
					if ("s".equals(key)) {
						this.style = value;
					} else if ("p".equals(key)) {
						this.persistentBadgeNumber = Integer.parseInt(value);
					} else if ("t".equals(key)) {
						this.temporaryBadgeNumber = Integer.parseInt(value);
					}
				}

			}
		}
		return this;
	}

	public boolean isValid() {
		// Both counts zero, such as p=0 and t=0, makes the badge invalid even with a path and
		// style.
		return getTotalBadgeNumber() > 0 && !TextUtils.isEmpty(badgePath) && !TextUtils.isEmpty(style);
	}

	public void setBadgePath(String badgePath) {
		this.badgePath = badgePath;
	}

	public void setPersistentBadgeNumber(int orignalNumber) {
		this.persistentBadgeNumber = orignalNumber;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTemporaryBadgeNumber(int updatedNumber) {
		this.temporaryBadgeNumber = updatedNumber;
	}

	@Override
	public String toString() {
		// The path is joined to the message with no separator; path "a" with the example above
		// prints "as=num,p=2,t=1".
		return badgePath + deflateToMsg();
	}
}
