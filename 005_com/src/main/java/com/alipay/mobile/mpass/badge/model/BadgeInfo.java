/*
 * Holds one badge: a comma-separated path of widget ids, a style string and two counts whose sum
 * decides validity. deflateToMsg and inflateFromMsg turn it into and back from the compact text
 * the model stores per path. For example, style num, persistent 0 and temporary 3 become
 * "s=num,p=0,t=3".
 */
package com.alipay.mobile.mpass.badge.model;

import android.text.TextUtils;

public class BadgeInfo {

	/**
	 * 角标路径，以逗号分隔的widgetId列表
	 * **/
	private String badgePath;

	/**
	 * 临时红点数量
	 * */
	private int temporaryBadgeNumber;

	/**
	 * 持久红点数量（已废弃）
	 * */
	@Deprecated
	private int persistentBadgeNumber;

	/**
	 * 角标风格{@link com.alipay.mobile.mpass.badge.model.BadgeStyle}
	 * */
	private String style;

	public BadgeInfo() {
	}

	/**
	 * A null source leaves every field at its default (null path and style, zero counts), which
	 * BadgeModel relies on when a path has no local entry.
	 */
	public BadgeInfo(BadgeInfo badgeInfo) {
		if (badgeInfo != null) {
			this.badgePath = badgeInfo.getBadgePath();
			this.temporaryBadgeNumber = badgeInfo.getTemporaryBadgeNumber();
			this.persistentBadgeNumber = badgeInfo.getPersistentBadgeNumber();
			this.style = badgeInfo.getStyle();
		}
	}

	@Deprecated
	public BadgeInfo(String badgePath, int persistentBadgeNumber,
			int temporaryBadgeNumber, String style) {
		this.badgePath = badgePath;
		this.temporaryBadgeNumber = temporaryBadgeNumber;
		this.persistentBadgeNumber = persistentBadgeNumber;
		this.style = style;
	}

	/**
	 * style must not be null, since getDes is called on it; the persistent count stays 0.
	 */
	public BadgeInfo(String badgePath, int badgeNumber, BadgeStyle style) {
		this.badgePath = badgePath;
		this.temporaryBadgeNumber = badgeNumber;
		this.style = style.getDes();
	}

	public String deflateToMsg() {
		StringBuilder builder = new StringBuilder();
		// Style text must contain neither ',' nor '=', or inflateFromMsg will not read it back.
		builder.append("s=").append(style).append(',');
		builder.append("p=").append(persistentBadgeNumber).append(',');
		builder.append("t=").append(temporaryBadgeNumber);
		return builder.toString();
	}

	public String getBadgePath() {
		return badgePath;
	}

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
	 * Both counts add to the total even though the persistent one is deprecated.
	 */
	public int getTotalBadgeNumber() {
		return temporaryBadgeNumber + persistentBadgeNumber;
	}

	/**
	 * Splits on ',' then '='; pieces without exactly two parts and unknown keys are skipped, and
	 * fields absent from the text keep their values. A non-numeric count throws
	 * NumberFormatException. Returns this for chaining.
	 */
	public BadgeInfo inflateFromMsg(String str) {
		if (str != null) {
			String[] values = str.split(",");
			for (String value : values) {
				String[] temp = value.split("=");
				if (temp.length == 2) {
					String key = temp[0];
					String val = temp[1];
					if ("s".equals(key)) {
						style = val;
					} else if ("p".equals(key)) {
						persistentBadgeNumber = Integer.parseInt(val);
					} else if ("t".equals(key)) {
						temporaryBadgeNumber = Integer.parseInt(val);
					}
				}
			}
		}
		return this;
	}

	/**
	 * Needs a positive total, a path and a style; e.g. p=0,t=0 is invalid, and BadgeModel skips or
	 * removes such entries.
	 */
	public boolean isValid() {
		if (getTotalBadgeNumber() > 0 && !TextUtils.isEmpty(badgePath)
				&& !TextUtils.isEmpty(style)) {
			return true;
		}
		return false;
	}

	public void setBadgePath(String badgePath) {
		this.badgePath = badgePath;
	}

	public void setPersistentBadgeNumber(int persistentBadgeNumber) {
		this.persistentBadgeNumber = persistentBadgeNumber;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTemporaryBadgeNumber(int temporaryBadgeNumber) {
		this.temporaryBadgeNumber = temporaryBadgeNumber;
	}

	@Override
	public String toString() {
		// Path and message are joined with no separator, as seen in the model's log lines.
		return badgePath + deflateToMsg();
	}

}
