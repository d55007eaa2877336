/*
 * Plain data for one profile menu entry; built-in default entries set only menuType, while config
 * entries also fill the text fields.
 */
package com.alipay.android.phone.wallet.profileapp.model;

/**
 * 菜单信息模型
 */
public class ProfileMenuModel {

    public String action;
    public String menuName;
    /** 菜单类型 */
    public int menuType;
    public int menuIconDrawableId;//注意此处没赋值

    public String userTypeDesc;
    public String userIdDesc;
    public String loginIdDesc;
	
	/**
	 * Equals the 0 that optInt returns when a config item has no type.
	 */
	public static final int TYPE_OUT_CONFIG = 0;
	// 转账
	public static final int TYPE_TRANSFER = 1;
	// 发消息
	public static final int TYPE_SEND_MESSAGE = 2;
	// 加好友
	public static final int TYPE_ADD_FRIEND = 3;
	
}
