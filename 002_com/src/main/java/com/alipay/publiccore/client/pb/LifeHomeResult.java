/*
 * Carries the home-page result for one public account as a Wire Message with public mutable
 * fields. Those fields hold identity and follow/like state, menus, dynamic and message lists,
 * template and display settings, and a success/resultCode/resultMsg status triple. Fields are
 * filled one at a time through fillTagValue, which maps each numeric tag from 1 to 30 to exactly
 * one field, or all at once by the copy constructor from another instance. equals and hashCode
 * both walk all thirty fields. hashCode caches its result in the inherited hashCode field, so
 * every field should be set before the first hashCode call; later changes leave the cached value
 * in place.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 生活号首页返回结果
 */
public final class LifeHomeResult extends Message
{
	/**
	 * None of the DEFAULT_ values are assigned by the constructors below, so a new instance starts
	 * with every field null, lists included.
	 */
	public static final String	DEFAULT_PUBLICID			= "";

	public static final Boolean	DEFAULT_ALREADYLIKED		= false;
	public static final Boolean	DEFAULT_FOLLOWED			= false;

	public static final List	DEFAULT_MENULIST			= Collections.emptyList();
	public static final List	DEFAULT_DYNAMICINFOLIST		= Collections.emptyList();

	public static final List	DEFAULT_EXTENDAREALIST		= Collections.emptyList();

	public static final Boolean	DEFAULT_UPLOADGIS			= false;

	// 消息扩展
	public static final List	DEFAULT_MESSAGEPAYLOADLIST	= Collections.emptyList();

	public static final List	DEFAULT_MESSAGEACTIONLIST	= Collections.emptyList();

	// 撤回的广播id列表
	public static final List	DEFAULT_RECALLBROADIDLIST	= Collections.emptyList();

	public static final Boolean	DEFAULT_SUCCESS				= false;

	public static final Integer	DEFAULT_RESULTCODE			= 200;

	public static final String	DEFAULT_RESULTMSG			= "";

	public static final String	DEFAULT_PUBLICBIZTYPE		= "";

	// 消息开关
	public static final Boolean	DEFAULT_MSGSWITCHON			= false;

	// 圆形菜单点击
	public static final List	DEFAULT_ICONMENULIST		= Collections.emptyList();

	// 展示样式
	public static final String		DEFAULT_SHOWSTYLE			= "";

	// 历史消息看板
	public static final List	DEFAULT_HISMESSAGEPAYLOADLIST	= Collections.emptyList();

	// banner拓展信息
	public static final List	DEFAULT_BANNERINFOITEMLIST		= Collections.emptyList();

	// topic list
	public static final List	DEFAULT_TOPICINFOLIST			= Collections.emptyList();

	// 是否有权限拼装gis信息
	public static final Boolean	DEFAULT_GEOLOCATIONPERMISSION	= false;

	public static final String  DEFAULT_TEXTMENUKEY              = "";

	public static final String  DEFAULT_ICONMENUKEY              = "";

	public static final String  DEFAULT_FORCEFOLLOWDESC          = "";

	/**
	 * Tag numbers run from 1 to 30 with no gaps and match the literal case labels in fillTagValue
	 * one for one. The switch uses literals rather than these constants, so renumbering a tag
	 * means editing both places.
	 */
	public static final int	TAG_PUBLICID				= 1;
	public static final int	TAG_PUBLICLIFEINFO			= 2;
	public static final int	TAG_FOLLOWED				= 3;
	public static final int	TAG_ALREADYLIKED			= 4;
	public static final int	TAG_MENULIST				= 5;
	public static final int	TAG_DYNAMICINFOLIST			= 6;
	public static final int	TAG_PUBLICDESC				= 7;
	public static final int	TAG_PHOTOINFO				= 8;
	public static final int	TAG_EXTENDAREALIST			= 9;
	public static final int	TAG_UPLOADGIS				= 10;
	public static final int	TAG_HOMETEMPLATE			= 11;
	public static final int	TAG_MESSAGEPAYLOADLIST		= 12;
	public static final int	TAG_MESSAGEACTIONLIST		= 13;
	public static final int	TAG_RECALLBROADIDLIST		= 14;
	public static final int	TAG_SUCCESS					= 15;
	public static final int	TAG_RESULTCODE				= 16;
	public static final int	TAG_RESULTMSG				= 17;
	public static final int	TAG_PUBLICBIZTYPE			= 18;
	public static final int	TAG_MSGSWITCHON				= 19;
	public static final int	TAG_ICONMENULIST			= 20;
	public static final int	TAG_SHOWSTYLE				= 21;
	/**
	 * Tag 22 binds the nested ButtonObject. Like the other nested messages, it is stored by plain
	 * reference both in fillTagValue and in the copy constructor.
	 */
	public static final int	TAG_CHATBUTTON				= 22;
	public static final int	TAG_HISMESSAGEPAYLOADLIST	= 23;
	public static final int	TAG_BANNERINFOITEMLIST		= 24;
	public static final int	TAG_TOPICINFOLIST			= 25;
	public static final int	TAG_GEOLOCATIONPERMISSION	= 26;
	public static final int	TAG_TEXTMENUKEY				= 27;
	public static final int	TAG_ICONMENUKEY				= 28;
	public static final int	TAG_FOLLOWSOURCEINFO		= 29;
	public static final int	TAG_FORCEFOLLOWDESC			= 30;

	/**
	 * 公共id
	 */
	public String				publicId;

	/**
	 * 生活号信息
	 */
	public PublicLifeInfo		publicLifeInfo;

	/**
	 * 是否已关注
	 */
	public Boolean				followed;

	/**
	 * 是否已赞
	 */
	public Boolean				alreadyLiked;

	/**
	 * 底部菜单列表
	 */
	public List					menuList;

	/**
	 * 动态信息列表
	 */
	public List					dynamicInfoList;

	/**
	 * 生活号简述
	 */
	public PublicDesc			publicDesc;

	/**
	 * 公共图片信息, 封面图，logo 等
	 */
	public PhotoInfo			photoInfo;

	/**
	 * 三方扩展信息列表
	 */
	public List					extendAreaList;

	/**
	 * 是否上传gis信息
	 */
	public Boolean				uploadGis;

	/**
	 * 首页模板配置
	 */
	public HomeTemplate			homeTemplate;

	// 消息扩展
	public List					messagePayloadList;

	public List					messageActionList;

	// 撤回的广播id列表
	public List					recallBroadIdList;

	public Boolean				success;

	public Integer				resultCode;

	public String				resultMsg;

	public String				publicBizType;

	// 消息开关
	public Boolean				msgSwitchOn;

	// 圆形菜单点击
	public List					iconMenuList;

	// 展示样式
	public String				showStyle;

	// 对话按钮
	public ButtonObject 		chatButton;

	// 历史消息看板
	public List                 hisMessagePayloadList;

	// banner拓展信息
	public List bannerInfoItemLIst;

	// topic list
	public List topicInfoList;

	// 是否有权限拼装gis信息
	public Boolean geolocationPermission;

	public String textMenuKey;

	public String iconMenuKey;

	public FollowSourceInfo followSourceInfo;

	public String forceFollowDesc;

	/**
	 * Leaves every field null, so list fields are null rather than empty until they are set.
	 */
	public LifeHomeResult()
	{
	}

	/**
	 * Copies another instance. List fields pass through copyOf, while strings, Booleans, Integers
	 * and nested messages are plain assignments that share the same objects with the source.
	 */
	public LifeHomeResult(LifeHomeResult builder)
	{
		super();
		// A null source gives the same all-null state as the no-arg constructor instead of
		// throwing.
		if (builder == null)
		{
			return;
		}
		publicId = builder.publicId;
		publicLifeInfo = builder.publicLifeInfo;
		followed = builder.followed;
		alreadyLiked = builder.alreadyLiked;
		menuList = copyOf(builder.menuList);
		dynamicInfoList = copyOf(builder.dynamicInfoList);
		publicDesc = builder.publicDesc;
		photoInfo = builder.photoInfo;
		extendAreaList = copyOf(builder.extendAreaList);
		uploadGis = builder.uploadGis;
		homeTemplate = builder.homeTemplate;
		messagePayloadList = copyOf(builder.messagePayloadList);
		messageActionList = copyOf(builder.messageActionList);
		recallBroadIdList = copyOf(builder.recallBroadIdList);
		success = builder.success;
		resultCode = builder.resultCode;
		resultMsg = builder.resultMsg;
		publicBizType = builder.publicBizType;
		msgSwitchOn = builder.msgSwitchOn;
		iconMenuList = copyOf(builder.iconMenuList);
		showStyle = builder.showStyle;
		chatButton = builder.chatButton;
		hisMessagePayloadList = copyOf(builder.hisMessagePayloadList);
		bannerInfoItemLIst = copyOf(builder.bannerInfoItemLIst);
		topicInfoList = copyOf(builder.topicInfoList);
		geolocationPermission = builder.geolocationPermission;
		textMenuKey = builder.textMenuKey;
		iconMenuKey = builder.iconMenuKey;
		followSourceInfo = builder.followSourceInfo;
		forceFollowDesc = builder.forceFollowDesc;
	}

	/**
	 * Sets the one field bound to tag and returns this, so calls can be chained. For example,
	 * fillTagValue(15, true).fillTagValue(16, 500) sets success to true and resultCode to 500. The
	 * value must match the field's type or the cast throws ClassCastException. For non-list tags,
	 * a null value simply clears the field.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public final LifeHomeResult fillTagValue(final int tag, final Object value)
	{
		switch (tag)
		{
			case 1:
				this.publicId = (String) value;
				break;
			case 2:
				this.publicLifeInfo = (PublicLifeInfo) value;
				break;
			case 3:
				this.followed = (Boolean) value;
				break;
			case 4:
				this.alreadyLiked = (Boolean) value;
				break;
			case 5:
				// List tags go through immutableCopyOf here, whereas the copy constructor uses
				// copyOf, so the two ways of filling an instance use different list helpers.
				this.menuList = immutableCopyOf((List) value);
				break;
			case 6:
				this.dynamicInfoList = immutableCopyOf((List) value);
				break;
			case 7:
				this.publicDesc = (PublicDesc) value;
				break;
			case 8:
				this.photoInfo = (PhotoInfo) value;
				break;
			case 9:
				this.extendAreaList = immutableCopyOf((List) value);
				break;
			case 10:
				this.uploadGis = (Boolean) value;
				break;
			case 11:
				this.homeTemplate = (HomeTemplate) value;
				break;
			case 12:
				this.messagePayloadList = immutableCopyOf((List) value);
				break;
			case 13:
				this.messageActionList = immutableCopyOf((List) value);
				break;
			case 14:
				this.recallBroadIdList = immutableCopyOf((List) value);
				break;
			case 15:
				this.success = (Boolean) value;
				break;
			case 16:
				this.resultCode = (Integer) value;
				break;
			case 17:
				this.resultMsg = (String) value;
				break;
			case 18:
				this.publicBizType = (String) value;
				break;
			case 19:
				this.msgSwitchOn = (Boolean) value;
				break;
			case 20:
				this.iconMenuList = immutableCopyOf((List) value);
				break;
			case 21:
				this.showStyle = (String) value;
				break;
			case 22:
				this.chatButton = (ButtonObject) value;
				break;
			case 23:
				this.hisMessagePayloadList = immutableCopyOf((List) value);
				break;
			case 24:
				this.bannerInfoItemLIst = immutableCopyOf((List) value);
				break;
			case 25:
				this.topicInfoList= immutableCopyOf((List) value);
				break;
			case 26:
				this.geolocationPermission = (Boolean) value;
				break;
			case 27:
				this.textMenuKey = (String) value;
				break;
			case 28:
				this.iconMenuKey= (String) value;
				break;
			case 29:
				this.followSourceInfo= (FollowSourceInfo) value;
				break;
			case 30:
				this.forceFollowDesc = (String) value;
				break;
			// Tags outside 1 to 30 are ignored, and the instance is returned unchanged.
			default:
				break;
		}
		return this;
	}

	/**
	 * Returns true for the same instance. It returns false for null or any other type, since
	 * instanceof rejects both, without reading a field. Otherwise it compares fields pairwise with
	 * the inherited equals helper, stopping at the first mismatch.
	 */
	@Override
	public final boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof LifeHomeResult))
		{
			return false;
		}
		final LifeHomeResult o = (LifeHomeResult) other;
		// This field set must stay in step with hashCode and the copy constructor. A field added
		// to only one of them lets equal objects hash differently, or lets copies silently drop
		// data.
		return equals(publicId, o.publicId) && equals(publicLifeInfo, o.publicLifeInfo)
				&& equals(followed, o.followed) && equals(alreadyLiked, o.alreadyLiked)
				&& equals(menuList, o.menuList) && equals(dynamicInfoList, o.dynamicInfoList)
				&& equals(publicDesc, o.publicDesc) && equals(photoInfo, o.photoInfo)
				&& equals(extendAreaList, o.extendAreaList) && equals(uploadGis, o.uploadGis)
				&& equals(homeTemplate, o.homeTemplate) && equals(messagePayloadList, o.messagePayloadList)
				&& equals(messageActionList, o.messageActionList) && equals(recallBroadIdList, o.recallBroadIdList)
				&& equals(success, o.success) && equals(resultCode, o.resultCode) && equals(resultMsg, o.resultMsg)
				&& equals(publicBizType, o.publicBizType) && equals(msgSwitchOn, o.msgSwitchOn)
				&& equals(iconMenuList, o.iconMenuList) && equals(showStyle, o.showStyle)
				&& equals(chatButton, o.chatButton) && equals(hisMessagePayloadList, o.hisMessagePayloadList)
				&& equals(bannerInfoItemLIst, o.bannerInfoItemLIst) && equals(topicInfoList, o.topicInfoList)
				&& equals(geolocationPermission, o.geolocationPermission) && equals(textMenuKey, o.textMenuKey)
				&& equals(iconMenuKey, o.iconMenuKey) && equals(followSourceInfo, o.followSourceInfo)
				&& equals(forceFollowDesc, o.forceFollowDesc);
	}

	@Override
	public final int hashCode()
	{
		// Zero in the inherited hashCode field means not yet computed; any other value is returned
		// at once without walking the fields.
		int result = hashCode;
		if (result == 0)
		{
			// This local shadows the inherited field, which is written only through this.hashCode
			// below.
			int hashCode = 0;
			// Each step multiplies the running value by 37 and adds one field's hash, so field
			// order changes the result. Null strings, Booleans, Integers and nested messages add
			// 0.
			hashCode = hashCode * 37 + (publicId != null ? publicId.hashCode() : 0);
			hashCode = hashCode * 37 + (publicLifeInfo != null ? publicLifeInfo.hashCode() : 0);
			hashCode = hashCode * 37 + (followed != null ? followed.hashCode() : 0);
			hashCode = hashCode * 37 + (alreadyLiked != null ? alreadyLiked.hashCode() : 0);
			// Null lists add 1 instead of 0. By the java.util.List contract an empty list also
			// hashes to 1, so a null list and an empty list contribute the same amount here.
			hashCode = hashCode * 37 + (menuList != null ? menuList.hashCode() : 1);
			hashCode = hashCode * 37 + (dynamicInfoList != null ? dynamicInfoList.hashCode() : 1);
			hashCode = hashCode * 37 + (publicDesc != null ? publicDesc.hashCode() : 0);
			hashCode = hashCode * 37 + (photoInfo != null ? photoInfo.hashCode() : 0);
			hashCode = hashCode * 37 + (extendAreaList != null ? extendAreaList.hashCode() : 1);
			hashCode = hashCode * 37 + (uploadGis != null ? uploadGis.hashCode() : 0);
			hashCode = hashCode * 37 + (homeTemplate != null ? homeTemplate.hashCode() : 0);
			hashCode = hashCode * 37 + (messagePayloadList != null ? messagePayloadList.hashCode() : 1);
			hashCode = hashCode * 37 + (messageActionList != null ? messageActionList.hashCode() : 1);
			hashCode = hashCode * 37 + (recallBroadIdList != null ? recallBroadIdList.hashCode() : 1);
			hashCode = hashCode * 37 + (success != null ? success.hashCode() : 0);
			hashCode = hashCode * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			hashCode = hashCode * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
			hashCode = hashCode * 37 + (publicBizType != null ? publicBizType.hashCode() : 0);
			hashCode = hashCode * 37 + (msgSwitchOn != null ? msgSwitchOn.hashCode() : 0);
			hashCode = hashCode * 37 + (iconMenuList != null ? iconMenuList.hashCode() : 1);
			hashCode = hashCode * 37 + (showStyle != null ? showStyle.hashCode() : 0);
			hashCode = hashCode * 37 + (chatButton != null ? chatButton.hashCode() : 0);
			hashCode = hashCode * 37 + (hisMessagePayloadList != null ? hisMessagePayloadList.hashCode() : 1);
			hashCode = hashCode * 37 + (bannerInfoItemLIst != null ? bannerInfoItemLIst.hashCode() : 1);
			hashCode = hashCode * 37 + (topicInfoList != null ? topicInfoList.hashCode() : 1);
			hashCode = hashCode * 37 + (geolocationPermission != null ? geolocationPermission.hashCode() : 0);
			hashCode = hashCode * 37 + (textMenuKey!= null ? textMenuKey.hashCode() : 0);
			hashCode = hashCode * 37 + (iconMenuKey!= null ? iconMenuKey.hashCode() : 0);
			hashCode = hashCode * 37 + (followSourceInfo!= null ? followSourceInfo.hashCode() : 0);
			hashCode = hashCode * 37 + (forceFollowDesc!= null ? forceFollowDesc.hashCode() : 0);
			result = hashCode;
			// The hash is cached from here on, so setting a public field later does not change the
			// returned value. A total that happens to be 0 is never cached and is recomputed on
			// each call.
			this.hashCode = result;
		}
		return result;
	}
}
