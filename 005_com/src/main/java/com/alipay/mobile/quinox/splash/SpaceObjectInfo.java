/*
 * Holds one space object's display settings as plain mutable fields, each with a getter and a
 * setter. Nothing is validated, copied or defaulted beyond Java's zero, false and null. The public
 * constants give each field's key string: the key equals the field name and the constant's suffix
 * names the field's type. Code that fills or reads a keyed map can therefore tell from the
 * constant which accessor and value type to use.
 */
package com.alipay.mobile.quinox.splash;

public class SpaceObjectInfo {

	private String bgColor;
	private String content;
	private String contentType;
	private String fgColor;
	/**
	 * gmtEnd and gmtStart are longs that read 0 until they are set, and no order between the two
	 * is enforced.
	 */
	private long gmtEnd;
	private long gmtStart;
	/**
	 * hoverTime, priority and both showTimes counts are plain ints with no range check, and each
	 * reads 0 when unset.
	 */
	private int hoverTime;
	private String hrefUrl;
	/**
	 * md5 is stored exactly as given; nothing in this class computes or checks it.
	 */
	private String md5;
	private String objectId;
	private int priority;
	/**
	 * realTimeReport and preload are primitive booleans, so an absent value reads as false and can
	 * never be null.
	 */
	private boolean realTimeReport;
	private String resVersion;
	private int showTimesAfter;
	private int showTimesEveryday;
	private String userId;
	private String widgetId;
	private String actionUrl;

	private boolean preload;//预下载

	private String textColor;//文本颜色
	private String widgetColor;

	/**
	 * A new field keeps the pattern only with a matching constant whose value equals the field
	 * name and whose suffix gives its type.
	 */
	public static final String WIDGETCOLOR_STRING = "widgetColor";
	public static final String TEXTCOLOR_STRING = "textColor";
	public static final String ACTIONURL_STRING = "actionUrl";
	public static final String PRELOAD_BOOLEAN = "preload";
	public static final String SHOWTIMESAFTER_INT = "showTimesAfter";
	public static final String SHOWTIMESEVERYDAY_INT = "showTimesEveryday";
	public static final String BGCOLOR_STRING = "bgColor";
	public static final String CONTENT_STRING = "content";
	public static final String CONTENTTYPE_STRING = "contentType";
	public static final String FGCOLOR_STRING = "fgColor";
	/**
	 * The long, int and boolean keys all map to primitive fields, so a missing entry cannot be
	 * told apart from a stored zero or false.
	 */
	public static final String GMTEND_LONG = "gmtEnd";
	public static final String GMTSTART_LONG = "gmtStart";
	public static final String HOVERTIME_INT = "hoverTime";
	public static final String HREFURL_STRING = "hrefUrl";
	public static final String MD5_STRING = "md5";
	public static final String OBJECTID_STRING = "objectId";
	public static final String REALTIMEREPORT_BOOLEAN = "realTimeReport";
	public static final String RESVERSION_STRING = "resVersion";
	public static final String USERID_STRING = "userId";
	public static final String WIDGETID_STRING = "widgetId";
	public static final String PRIORITY_INT = "priority";

	public String getActionUrl() {
		return actionUrl;
	}
	public String getBgColor() {
		return bgColor;
	}
	public String getContent() {
		return content;
	}
	public String getContentType() {
		return contentType;
	}
	public String getFgColor() {
		return fgColor;
	}
	public long getGmtEnd() {
		return gmtEnd;
	}
	public long getGmtStart() {
		return gmtStart;
	}
	public int getHoverTime() {
		return hoverTime;
	}
	public String getHrefUrl() {
		return hrefUrl;
	}
	public String getMd5() {
		return md5;
	}
	public String getObjectId() {
		return objectId;
	}
	public int getPriority() {
		return priority;
	}
	public String getResVersion() {
		return resVersion;
	}
	public int getShowTimesAfter() {
		return showTimesAfter;
	}
	public int getShowTimesEveryday() {
		return showTimesEveryday;
	}
	public String getTextColor() {
		return textColor;
	}
	public String getUserId() {
		return userId;
	}
	public String getWidgetColor() {
		return widgetColor;
	}
	public String getWidgetId() {
		return widgetId;
	}
	/**
	 * The two boolean fields use is-prefixed getters, while every other field uses a get-prefixed
	 * getter.
	 */
	public boolean isPreload() {
		return preload;
	}
	public boolean isRealTimeReport() {
		return realTimeReport;
	}
	/**
	 * Setters store the reference or value unchanged, so passing null simply clears a String
	 * field.
	 */
	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public void setFgColor(String fgColor) {
		this.fgColor = fgColor;
	}
	public void setGmtEnd(long gmtEnd) {
		this.gmtEnd = gmtEnd;
	}
	public void setGmtStart(long gmtStart) {
		this.gmtStart = gmtStart;
	}
	public void setHoverTime(int hoverTime) {
		this.hoverTime = hoverTime;
	}
	public void setHrefUrl(String hrefUrl) {
		this.hrefUrl = hrefUrl;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public void setPreload(boolean preload) {
		this.preload = preload;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public void setRealTimeReport(boolean realTimeReport) {
		this.realTimeReport = realTimeReport;
	}
	public void setResVersion(String resVersion) {
		this.resVersion = resVersion;
	}
	public void setShowTimesAfter(int showTimesAfter) {
		this.showTimesAfter = showTimesAfter;
	}
	public void setShowTimesEveryday(int showTimesEveryday) {
		this.showTimesEveryday = showTimesEveryday;
	}
	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setWidgetColor(String widgetColor) {
		this.widgetColor = widgetColor;
	}

	public void setWidgetId(String widgetId) {
		this.widgetId = widgetId;
	}
}
