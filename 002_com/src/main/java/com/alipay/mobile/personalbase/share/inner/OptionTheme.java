/*
 * Serializable settings for a publishing page: title, hints, visibility range, toolbar switches,
 * author display and input limits; SocialMediaMessage carries it as optionTheme.
 */
package com.alipay.mobile.personalbase.share.inner;

import java.io.Serializable;
import java.util.ArrayList;

public class OptionTheme implements Serializable {
    /**
     * canRangeEdit, toolbarAt and toolbarLocation start true; every other flag starts false, and
     * textMaxLength starts at 0.
     */
    public boolean canRangeEdit = true; //发布范围是否可编辑
    public String pageTitle;   //页面标题
    public ArrayList hints; //智能提示
    public String placeholder;//输入框水印
    public int visible;
    public ArrayList visibleRange; //可见范围
    public String rangeTitle;
    public boolean toolbarAt = true;     //toolbar是否可点
    public boolean toolbarLocation = true; //toolbar是否可点
    public Object location;
    public String userName;      //发布者的昵称
    public String userHeadUrl;   //发布者的头像
    public String ftype;
    public boolean canShowLink; //是否可添加网页链接
    public boolean canPublishVideo;//支持发布视频
    public int textMaxLength;   //输入框限长
    public String listItemPic;//上传图片的提示文案
    public String listItemVideo;//录制视频的提示文案
    public String listItemText;
}
