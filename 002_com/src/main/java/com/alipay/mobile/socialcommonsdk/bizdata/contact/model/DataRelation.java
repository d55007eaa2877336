/*
 * ORMLite-mapped generic row whose meaning is chosen by mimeType. The eight data columns are
 * untyped strings whose meaning depends on that type.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

@SuppressWarnings("serial")
public class DataRelation implements Serializable {
	
	/**
	 * These constants are the values stored in mimeType. They are strings, so compare them with
	 * equals, not ==.
	 */
	public static final String MIME_QUERY_PROFILE_TIME = "5";
	
	public static final String MIME_USER_GRADE = "6";

	public static final String MIME_MSG_FIRE = "7";

	public static final String PERSONAL_PHOTO_WALL = "8";

	public static final String MINI_ANNOUNCE_READ = "9";

	public static final String MIME_RECENT_SESSION_TIP="10";

	public static final String MIME_GROUP_NICK = "3";
	public static final String MIME_CHAT_BACKUP = "4";

    public static final long serialVersionUID = 4246925369013964530L;

	/**
	 * generatedId lets the database assign drId on insert, so a new row leaves it at 0.
	 */
	@DatabaseField(generatedId = true)
	public int drId;
	@DatabaseField
	public String mimeType;
	@DatabaseField
	public String data1;
	@DatabaseField
	public String data2;
	@DatabaseField
	public String data3;
	@DatabaseField
	public String data4;
	@DatabaseField
	public String data5;
	@DatabaseField
	public String data6;
	@DatabaseField
	public String data7;
	@DatabaseField
	public String data8;
}
