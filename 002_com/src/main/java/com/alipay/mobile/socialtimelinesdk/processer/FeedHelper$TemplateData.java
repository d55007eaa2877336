/*
 * Root object that fastjson serializes as a feed card's template data. infoArea, topBar and the
 * three lists start non-null, while title, link, video, linkTag and linkInfo stay null unless the
 * card type sets them.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FeedHelper$TemplateData {
    public FeedHelper$InfoArea infoArea = new FeedHelper$InfoArea();
    public FeedHelper$TopBar topBar = new FeedHelper$TopBar();
    public List menus = new ArrayList();
    public List actions = new ArrayList();
    public String title;
    public FeedHelper$MediaInfo link;
    public FeedHelper$MediaInfo video;
    public List images = new ArrayList();
    public JSONObject linkTag;
    public FeedHelper$MediaInfo linkInfo;
}
