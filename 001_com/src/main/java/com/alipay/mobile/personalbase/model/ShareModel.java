/*
 * Serializable description of one piece of shared content. Its int type selects one of the TYPE_
 * constants below and decides which fields matter. getBizMemo and getTemplateCode each derive a
 * fallback from the type and other fields when nothing was set, and store it in the field. A
 * non-empty memo or non-zero code is then returned as is on later calls. Set the type and the
 * fields it reads before the first call to either getter, because a later setType does not refresh
 * a value already stored.
 */
package com.alipay.mobile.personalbase.model;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.share.ui.Ui;

import java.io.Serializable;
import java.util.HashMap;

public class ShareModel implements Serializable{

	/** 会话信息：纯文本 */
	public static final int TYPE_TEXT 				= 1;
	/** 会话信息：纯图片*/
	public static final int TYPE_IMAGE 				= 2;
	/** 会话信息：链接*/
	public static final int TYPE_WEB_PAGE 			= 3;
	/** 会话信息：带子标题的链接*/
	public static final int TYPE_WEB_PAGE_WITH_SUBTITLE = 4;
	/** 会话信息：带点赞表达的链接*/
	public static final int TYPE_WEB_PAGE_WITH_STAR = 5;
	/** 会话信息：股票推荐*/
	public static final int TYPE_STOCK 				= 6;
	/** 会话信息：淘宝商品分享*/
	public static final int TYPE_TAOBAO_GOODS 		= 7;
	/** 会话信息：基金推荐*/
	public static final int TYPE_FUND 				= 8;
	/** 会话信息：普通红包*/
	public static final int TYPE_ENVELOPE 			= 9;
	/** 会话信息：名片*/
	public static final int TYPE_NAME_CARD 			= 10;
	/** 会话信息：小视频*/
	public static final int TYPE_SHORT_VIDEO 			= 11;
	/** 会话信息：小程序分享*/
	public static final int TYPE_MINI_PROGRAM        =12;
	//音乐分享
    public static final int TYPE_MUSIC =13;

	/**
	 * One of the TYPE_ constants, zero until setType is called. A value with no matching case
	 * derives no memo and a template code of 0.
	 */
	private int type;

	private String title;

	private String description;	

	private String thumb;

	private byte[] imageByte;

	private String bigImage;

	private String url;

	private Ui ui;

	/**
	 * Becomes the whole derived memo for TYPE_TEXT.
	 */
	private String text;

	/**
	 * app的id，用于app内分享
	 */
	private String appId;

	private String appName;

	/**
	 * 分享到朋友圈任务的业务类型
	 */
	private String appType;

	/**
	 * 分享图片的宽度
	 */
	private int imageWidth;

	/**
	 * 分享图片的高度
	 */
	private int imageHeight;

	private String appIcon;

	/**
	 * 自定义扩展内容，以k-v的形式存入
	 */
	private HashMap<String, Object> extendMaps = new HashMap<String, Object>();

	public String getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}


	/**
	 * 附加说明文字
	 */
	private String bizMemo;

	/**
	 * 待废弃，使用扩展字段extendMaps
	 */
	@Deprecated
	private String extendData;

	/**
	 * 该分享内容涉及资源的URL
	 */
	private String resourceUrl;

	@Deprecated
	private int extendLevel;

	//判断是否需要弹出多选UI，默认false
	@Deprecated
	private boolean isCombinedContacts;



	/**附加文字的TextView颜色是否需要高亮*/
	private boolean showExtraWord = true;
	
	/**
	 * 扩展信息的副标题
	 */
	private String subTitle;

	/**
	 * 大图模板
	 */
	private int templateCode;

	public ShareModel() {
		extendMaps = new HashMap<String, Object>();
		commonShareTheme = false;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	private boolean commonShareTheme;

	public boolean isCommonShareTheme() {
		return commonShareTheme;
	}

	public void setCommonShareTheme(boolean commonShareTheme) {
		this.commonShareTheme = commonShareTheme;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * 获取分享图片宽度
	 *
	 */
	public int getImageWidth() {
		return imageWidth;
	}

	/**
	 * 设置分享图片宽度
	 * @param imageWidth
	 */
	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	/**
	 * 获取分享图片高度
	 */
	public int getImageHeight() {
		return imageHeight;
	}

	/**
	 * 设置分享图片高度
	 *
	 * @param imageHeight
	 */
	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	/**
	 * Writes into the same map that getExtendMaps returns; a repeated key replaces the earlier
	 * value.
	 */
	public void setExtendMapItem(String key,Object object){
		extendMaps.put(key, object);
	}
	
	/**
	 * Returns the live map, not a copy, so entries added through it are seen by getBizMemo.
	 */
	public HashMap<String, Object> getExtendMaps() {
		return extendMaps;
	}

	public int getType() {
		return type;
	}

	public void setBizMemo(String bizMemo){
		this.bizMemo = bizMemo;
	}

	/**
	 * Returns a memo set through setBizMemo when it is non-empty. Otherwise it builds one from the
	 * type, stores it and returns it, so later edits to title or other fields do not show once a
	 * non-empty memo exists. Types with no case below, such as TYPE_ENVELOPE or TYPE_NAME_CARD,
	 * return the stored value, which may be null or empty.
	 */
	public String getBizMemo(){
		if (!TextUtils.isEmpty(bizMemo)) return bizMemo;
		switch (type) {
			// Title Song with description Singer gives [音乐]Song - Singer; an empty description
			// drops the separator.
			case TYPE_MUSIC:
				bizMemo = "[音乐]" + title;
				if (!TextUtils.isEmpty(description)) {
					bizMemo += " - " + description;
				}
				break;
			case TYPE_TEXT:
				// An empty text leaves the memo empty, so the next call derives it again.
				bizMemo = text;
				break;
			
			case TYPE_IMAGE:
				bizMemo="[图片]";
				break;

			case TYPE_MINI_PROGRAM:
				bizMemo = "[小程序]";
				if(!TextUtils.isEmpty(appName)){
					bizMemo+=appName;
				}
				break;

			case TYPE_WEB_PAGE:
				bizMemo="[链接]"+title;
				break;

			// The fund name and code are cast to String, so they must be Strings when present;
			// absent or empty entries are skipped. fundName ABC and code 001 give [基金]ABC001.
			case TYPE_FUND:
				bizMemo="[基金]";
				if(extendMaps.get("fundName")!=null && !TextUtils.isEmpty((String)extendMaps.get("fundName"))){
					bizMemo+=extendMaps.get("fundName");
				}
				if(extendMaps.get("code")!=null && !TextUtils.isEmpty((String)extendMaps.get("code"))){
					bizMemo+=extendMaps.get("code");
				}
				break;

			// Same pattern with stockName and stockCode: XYZ and 123 give [股票]XYZ123.
			case TYPE_STOCK:
				bizMemo="[股票]";
				if(extendMaps.get("stockName")!=null && !TextUtils.isEmpty((String)extendMaps.get("stockName"))){
					bizMemo+=extendMaps.get("stockName");
				}
				if(extendMaps.get("stockCode")!=null && !TextUtils.isEmpty((String)extendMaps.get("stockCode"))){
					bizMemo+=extendMaps.get("stockCode");
				}
				break;

			case TYPE_TAOBAO_GOODS:
				bizMemo="[淘宝宝贝]"+getTitle();
				break;

				
			case TYPE_SHORT_VIDEO:
				bizMemo = "[小视频]";
				break;	
		}

		return bizMemo;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public byte[] getImageByte() {
		return imageByte;
	}

	public void setImageByte(byte[] imageByte) {
		this.imageByte = imageByte;
	}

	public String getBigImage() {
		return bigImage;
	}

	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Ui getUi() {
		return ui;
	}

	public void setUi(Ui ui) {
		this.ui = ui;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getExtendData() {
		return extendData;
	}

	public void setExtendData(String extendData) {
		this.extendData = extendData;
	}

	public String getResourceUrl() {
		return resourceUrl;
	}

	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}

	public int getExtendLevel() {
		return extendLevel;
	}

	public void setExtendLevel(int extendLevel) {
		this.extendLevel = extendLevel;
	}

	public boolean isCombinedContacts() {
		return isCombinedContacts;
	}

	public void setCombinedContacts(boolean isCombinedContacts) {
		this.isCombinedContacts = isCombinedContacts;
	}

	public boolean isShowExtraWord() {
		return showExtraWord;
	}

	public void setShowExtraWord(boolean showExtraWord) {
		this.showExtraWord = showExtraWord;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	/**
	 * A non-zero code, whether from setTemplateCode or from an earlier call, is returned
	 * unchanged. Otherwise one is picked by type and stored. Types without a case stay at 0 and
	 * are looked up again on every call.
	 */
	public int getTemplateCode() {
		if (templateCode != 0) {
			return templateCode;
		}
		switch (type) {
		case TYPE_TEXT:
			templateCode = 11;
			break;
		case TYPE_IMAGE:
			templateCode = 14;
			break;
		case TYPE_WEB_PAGE:
			templateCode = 1001;
			break;
		case TYPE_NAME_CARD:
			templateCode = 17;
			break;
		case TYPE_TAOBAO_GOODS:
			templateCode = 121;
			break;
		case TYPE_STOCK:
			templateCode = 120;
			break;
		case TYPE_SHORT_VIDEO:
			// Only a wider-than-tall size picks 25. 1280 by 720 gives 25, while 720 by 1280 or a
			// square gives 19, so set the image size before the first call.
			templateCode = imageWidth > imageHeight ? 25 : 19;
			break;
		case TYPE_MINI_PROGRAM:
			templateCode = 1102;
			break;
		case TYPE_MUSIC:
			//音乐模板
			templateCode = 1103;
			break;
		default:
			break;
		}
		return templateCode;
	}

	/**
	 * A non-zero value overrides the type-based choice; zero lets getTemplateCode derive one
	 * again.
	 */
	public void setTemplateCode(int templateCode) {
		this.templateCode = templateCode;
	}

}
