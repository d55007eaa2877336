/*
 * Holds the content of one share action as a serializable bean. The caller picks a type from the
 * TYPE_ constants, fills the fields that type needs through setters, and readers take them back
 * through getters. Two getters do more than return a field: getBizMemo and getTemplateCode each
 * derive a value from type and other fields when none was set, then store it, so the first derived
 * result sticks. Extra per-type values such as stock or fund names go into extendMaps through
 * setExtendMapItem, and getBizMemo reads them there. MediaListInfo.parseShare reads this model to
 * build a feed media item.
 */
package com.alipay.mobile.personalbase.model;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.share.ui.Ui;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 分享内容数据模型
 *
 */
public class ShareModel implements Serializable {
    /**
     * 文字类型
     */
    public static final int TYPE_TEXT = 1;
    /**
     * 图片类型
     */
    public static final int TYPE_IMAGE = 2;
    /**
     * 网页
     */
    public static final int TYPE_WEB_PAGE = 3;
    /**
     * 网页，带导语
     */
    public static final int TYPE_WEB_PAGE_WITH_SUBTITLE = 4;
    /**
     * 网页，带评分星级
     */
    public static final int TYPE_WEB_PAGE_WITH_STAR = 5;
    /**
     * 股票
     */
    public static final int TYPE_STOCK = 6;
    /**
     * 淘宝宝贝类型
     */
    public static final int TYPE_TAOBAO_GOODS = 7;
    /**
     * 基金
     */
    public static final int TYPE_FUND = 8;
    /**
     * 红包
     */
    public static final int TYPE_ENVELOPE = 9;
    /**
     * 名片
     */
    public static final int TYPE_NAME_CARD = 10;
    /**
     * 小视频
     */
    public static final int TYPE_SHORT_VIDEO = 11;
    /**
     * 小程序
     */
    public static final int TYPE_MINI_PROGRAM = 12;
    /**
     * 音乐
     */
    public static final int TYPE_MUSIC = 13;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 14;
    /**
     * 小程序（短）
     */
    public static final int TYPE_MINI_PROGRAM_SHORT = 15;
    /**
     * 动画表情
     */
    public static final int TYPE_EMOTION = 16;


    // 是否共用模版
    private boolean commonShareTheme;
    // 是否展示额外附言框
    private boolean showExtraWord = true;
    // 是否合并转发
    private boolean isCombinedContacts;
    /**
     * Share type, one of the TYPE_ constants; it drives both getBizMemo and getTemplateCode, and
     * the default 0 matches no case in either.
     */
    private int type;

    private String url;
    private String title; // title(分享标题)
    // appId（目标app id）, appType(目标app类型), appLink（目标app地址）, appIcon（目标app图标）,
    // appName（目标app名称)
    private String appId, appType, appLink, appIcon, appName;
    private String resourceUrl;// 资源url,多媒体或者图片的等url
    private String description;// 描述(分享描述)
    private String subTitle;    //导语
    private String text; //文本类型使用,文字分享使用的文本
    private byte[] imageByte;//图片byte
    private String bigImage;//大图
    private String thumb;//缩略图,可以为空
    private int extendLevel;// 类型扩展字段
    private String extendData;// 开发者自定义额外数据
    private String bizMemo;// 信息消息摘要
    /**
     * Raw map created in the constructor and never reassigned, so setExtendMapItem and getBizMemo
     * use it without a null check; getBizMemo casts the values under its keys to String.
     */
    private HashMap extendMaps;    //扩展数据

    //多媒体,视频相关信息
    private String video;//视频
    private long videoSize;//视频大小
    private long videoDuration;//视频时长
    private int videoWidth;//视频尺寸
    private int videoHeight;
    private Ui ui;//ui界面
    private int imageHeight;//图片高度
    private int imageWidth;//图片宽度
    /**
     * 0 means no template chosen; getTemplateCode fills it in from type on the first call.
     */
    private int templateCode;//模版编码

    /**
     * Creates the empty extension map; showExtraWord starts true, the other two flags false.
     */
    public ShareModel() {
        extendMaps = new HashMap();
        // 默认不用共用模版
        commonShareTheme = false;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppType() {
        return appType;
    }

    public String getBigImage() {
        return bigImage;
    }

    /**
     * 获取消息摘要，未设置时按分享类型生成
     */
    public String getBizMemo() {
        // A non-empty memo, whether set by setBizMemo or stored by an earlier call, wins over
        // derivation.
        if (!TextUtils.isEmpty(bizMemo)) {
            return bizMemo;
        } else {
            // 自动适配
            switch (type) {
                // Each derived memo is written back into bizMemo, so later calls return it even if
                // type or the source fields change. Types with no case, such as
                // TYPE_WEB_PAGE_WITH_SUBTITLE or TYPE_NAME_CARD, leave bizMemo unchanged and
                // return it.
                case TYPE_TEXT:
                    // For text shares the memo is the text itself; if the text is empty, the memo
                    // stays empty and is derived again on the next call.
                    bizMemo = text;
                    break;
                case TYPE_IMAGE:
                    bizMemo = "[图片]";
                    break;
                case TYPE_MUSIC:
                    // Example: title "Song" and description "Singer" give "[音乐]Song - Singer";
                    // with an empty description the dash part is left off.
                    bizMemo = "[音乐]" + title;
                    if (!TextUtils.isEmpty(description)) {
                        bizMemo += " - " + description;
                    }
                    break;
                case TYPE_TAOBAO_GOODS:
                    bizMemo = "[淘宝宝贝]" + getTitle();
                    break;
                case TYPE_STOCK:
                    bizMemo = "[股票]";
                    // Name and code come from extendMaps under "stockName" and "stockCode". Each
                    // is appended only when present and non-empty, with no separator, so name "X"
                    // and code "123" give "[股票]X123".
                    if (extendMaps.get("stockName") != null && !TextUtils.isEmpty((String) extendMaps.get("stockName"))) {
                        bizMemo += extendMaps.get("stockName");
                    }
                    if (extendMaps.get("stockCode") != null && !TextUtils.isEmpty((String) extendMaps.get("stockCode"))) {
                        bizMemo += extendMaps.get("stockCode");
                    }
                    break;
                case TYPE_FUND:
                    bizMemo = "[基金]";
                    // Same rule as stocks, using the keys "fundName" and "code".
                    if (extendMaps.get("fundName") != null && !TextUtils.isEmpty((String) extendMaps.get("fundName"))) {
                        bizMemo += extendMaps.get("fundName");
                    }
                    if (extendMaps.get("code") != null && !TextUtils.isEmpty((String) extendMaps.get("code"))) {
                        bizMemo += extendMaps.get("code");
                    }
                    break;
                case TYPE_WEB_PAGE:
                    bizMemo = "[链接]" + title;
                    break;
                case TYPE_MINI_PROGRAM:
                // Both mini program types share one prefix, followed by appName when it is set.
                case TYPE_MINI_PROGRAM_SHORT:
                    bizMemo = "[小程序]";
                    if (!TextUtils.isEmpty(appName)) {
                        bizMemo += appName;
                    }
                    break;
                case TYPE_SHORT_VIDEO:
                    bizMemo = "[小视频]";
                    break;
                case TYPE_VIDEO:
                    bizMemo = "[视频]";
                    break;
                case TYPE_EMOTION:
                    bizMemo = "[动画表情]";
                    break;
            }
            // Can be null when type has no case and no memo was set.
            return bizMemo;
        }
    }

    public String getDescription() {
        return description;
    }

    public String getExtendData() {
        return extendData;
    }

    public int getExtendLevel() {
        return extendLevel;
    }

    public HashMap getExtendMaps() {
        return extendMaps;
    }

    public byte[] getImageByte() {
        return imageByte;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * 获取模版编码，未指定时按分享类型生成
     */
    public int getTemplateCode() {
        // 如果已指定具体模版,直接返回
        if (templateCode != 0) {
            return templateCode;
        } else {
            // 自动适配
            switch (type) {
                // Each type maps to a fixed code that is stored in templateCode, so the first
                // result sticks. Types without a case leave it 0, which is returned and derived
                // again on the next call.
                case TYPE_TEXT:
                    templateCode = 11;
                    break;
                case TYPE_IMAGE:
                    templateCode = 14;
                    break;
                case TYPE_WEB_PAGE:
                    templateCode = 1001;
                    break;
                case TYPE_STOCK:
                    templateCode = 120;
                    break;
                case TYPE_TAOBAO_GOODS:
                    templateCode = 121;
                    break;
                case TYPE_MINI_PROGRAM:
                    templateCode = 1102;
                    break;
                case TYPE_SHORT_VIDEO:
                    // The orientation comes from the image size, not the video size. 1280x720 is
                    // wider than tall and gives 25, while 720x1280 or a square image gives 19. Set
                    // the image size before the first call, because the result is stored.
                    if (imageWidth > imageHeight) {
                        templateCode = 25;
                    } else {
                        templateCode = 19;
                    }
                    break;
                case TYPE_MUSIC:
                    templateCode = 1103;
                    break;
                case TYPE_VIDEO:
                    templateCode = 20;
                    break;
                case TYPE_NAME_CARD:
                    templateCode = 17;
                    break;
                case TYPE_MINI_PROGRAM_SHORT:
                    templateCode = 1104;
                    break;
                case TYPE_EMOTION:
                    templateCode = 13;
                    break;
            }
            return templateCode;
        }
    }

    public String getText() {
        return text;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 获取分享类型
     *
     * @return 分享类型
     */
    public int getType() {
        return type;
    }

    public Ui getUi() {
        return ui;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public boolean isCombinedContacts() {
        return isCombinedContacts;
    }

    public boolean isCommonShareTheme() {
        return commonShareTheme;
    }

    public boolean isShowExtraWord() {
        return showExtraWord;
    }

    /**
     * app图标
     */
    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * app应用id
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * app启动链接
     */
    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    /**
     * app应用名
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    /**
     * 设置消息摘要
     */
    public void setBizMemo(String bizMemo) {
        // Passing null or an empty string lets getBizMemo derive the memo again.
        this.bizMemo = bizMemo;
    }

    /**
     * 设置是否合并转发
     */
    public void setCombinedContacts(boolean combinedContacts) {
        // Sets the flag returned by isCombinedContacts.
        isCombinedContacts = combinedContacts;
    }

    /**
     * 设置是否公用模版,默认不公用
     */
    public void setCommonShareTheme(boolean commonShareTheme) {
        this.commonShareTheme = commonShareTheme;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    /**
     * 设置type扩展字段
     */
    public void setExtendLevel(int extendLevel) {
        this.extendLevel = extendLevel;
    }

    public void setExtendMapItem(String key, Object obj) {
        // Writes into the shared extension map; a repeated key replaces the old value.
        this.extendMaps.put(key, obj);
    }

    /**
     * 设置图片byte
     */
    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    /**
     * The image size decides the short video template in getTemplateCode and is copied into ext by
     * MediaListInfo.parseShare for envelopes.
     */
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
    public void setShowExtraWord(boolean showExtraWord) {
        this.showExtraWord = showExtraWord;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /*
     * 设置指定的模版编码
     */
    public void setTemplateCode(int templateCode) {
        // Passing 0 clears the choice, so getTemplateCode derives a code from type again.
        this.templateCode = templateCode;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        // Changing type after getBizMemo or getTemplateCode has stored a result does not change
        // that result.
        this.type = type;
    }

    /**
     * 设置分享ui
     */
    public void setUi(Ui ui) {
        this.ui = ui;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
