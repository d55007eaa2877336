package com.alipay.mobile.framework.app.ui;

/**
 * Gives the track ids of the app, this activity and its source.
 */
public interface ActivityTrackable {

	/** 
	 * @Title: getAppTrackId
	 * @Description: get app assigned activity track id
	 */
	public String getAppTrackId();

	/** 
	 * @Title: getActivityTrackId
	 * @Description: get activity track id
	 */
	public String getActivityTrackId();

	/** 
	 * @Title: getSourceTrackId
	 * @Description: get source activity track id
	 */
	public String getSourceTrackId();

}
