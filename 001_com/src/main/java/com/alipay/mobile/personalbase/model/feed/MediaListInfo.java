/*
 * Serializable feed media entry made of a type string, a source URL and a string map of extras.
 * Image entries keep width and height under the keys w and h, which getSize and parseMediaInfoExt
 * read back as numbers, with zero on bad input. Link entries keep title, description and URL under
 * the three EXT_KEY_WEB_ keys, which the obtainExtLink methods read. The static parse methods
 * build entries from a Link2CardInfo, a LinkObject or a ShareModel.
 */
package com.alipay.mobile.personalbase.model.feed;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.share.inner.LinkObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Feed流中，媒体信息实体类
 *
 */
public class MediaListInfo implements Serializable {

    public static final String EXT_KEY_WEB_DESC = "linkDesc";
    public static final String EXT_KEY_WEB_TITLE = "linkTitle";
    public static final String EXT_KEY_WEB_URL = "linkUrl";

    private static final long serialVersionUID = -8350582539042543310L;

    // 图片地址
    private String src;

    // 资源类型
    private String type;

    // 媒体资源的扩展字段
    private Map<String, String> ext = new HashMap<String, String>();

    public MediaListInfo() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public Map<String, String> getExt() {
        return ext;
    }

    /**
     * 解析媒体资源的长 宽
     * @return 长、宽
     */
    public int[] getSize() {
        // Returns width then height. A null or empty map gives 0 and 0. A missing or non-numeric w
        // or h also zeroes both, since Integer.valueOf throws NumberFormatException in either
        // case. w=640 and h=480 give 640 and 480.
        int[] size = new int[2];
        if (ext != null && !ext.isEmpty()) {
            try {
                size[0] = Integer.valueOf(ext.get("w"));
                size[1] = Integer.valueOf(ext.get("h"));
            } catch (NumberFormatException e) {
                size[0] = size[1] = 0;
            }
        }
        return size;
    }

    public String getSrc() {
        return src;
    }

    public String getType() {
        return type;
    }

    /**
     * The three obtainExtLink methods return null for a null or empty map and for an absent key.
     */
    public String obtainExtLinkDesc() {
        return (ext != null && !ext.isEmpty()) ? ext.get(EXT_KEY_WEB_DESC) : null;
    }

    public String obtainExtLinkTitle() {
        return (ext != null && !ext.isEmpty()) ? ext.get(EXT_KEY_WEB_TITLE) : null;
    }

    public String obtainExtLinkUrl() {
        return (ext != null && !ext.isEmpty()) ? ext.get(EXT_KEY_WEB_URL) : null;
    }

    /**
     * Replaces the current map rather than merging into it, so link keys and any other extras are
     * dropped; 640 and 480 are stored as the strings 640 and 480.
     */
    public void parseExt(int w, int h) {
        ext = new HashMap<String, String>();
        ext.put("w", String.valueOf(w));
        ext.put("h", String.valueOf(h));
        setExt(ext);
    }

    /**
     * Unlike getSize, this catches any Exception, so a null map or a missing key also yields a
     * zero-sized MediaInfoExt.
     */
    public MediaInfoExt parseMediaInfoExt() {
        try {
            return new MediaInfoExt(Integer.valueOf(ext.get("w")), Integer.valueOf(ext
                .get("h")));
        } catch (Exception e) {
            return new MediaInfoExt(0, 0);
        }
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null input gives null; otherwise a link entry whose source is the card image and whose URL
     * extra comes from the card's scheme.
     */
    public static MediaListInfo parse2LinkCard(Link2CardInfo object) {
        if (object == null) {
            return null;
        }
        MediaListInfo finish = new MediaListInfo();
        finish.setType("link");
        finish.setSrc(object.image);
        finish.ext = new HashMap<String, String>();
        // Link2Card独特的拓展字段
        finish.ext.put("linkTitle", object.title);
        finish.ext.put("linkDesc", object.desc);
        finish.ext.put("linkUrl", object.scheme);
        return finish;
    }

    public static MediaListInfo parse2LinkObject(LinkObject object) {
        if (object == null) {
            return null;
        }
        MediaListInfo finish = new MediaListInfo();
        finish.setType("link");
        finish.setSrc(object.linkThumbUrl);
        finish.ext = new HashMap<String, String>();
        // 链接类型的拓展字段
        finish.ext.put("linkTitle", object.linkTitle);
        finish.ext.put("linkDesc", object.linkDesc);
        finish.ext.put("linkUrl", object.linkUrl);
        return finish;
    }

    /**
     * Only TYPE_WEB_PAGE and TYPE_ENVELOPE are converted. Any other type returns an entry with
     * null type and source and the empty map from the field initializer.
     */
    public static MediaListInfo parseShare(ShareModel model) {
        MediaListInfo info = new MediaListInfo();
        switch (model.getType()) {
            case ShareModel.TYPE_WEB_PAGE:
                info.setType("link");
                info.setSrc(model.getThumb());
                info.ext = new HashMap<String, String>();
                // 链接类型的拓展字段
                info.ext.put("linkTitle", model.getTitle());
                info.ext.put("linkDesc", model.getDescription());
                info.ext.put("linkUrl", model.getUrl());
                break;

            case ShareModel.TYPE_ENVELOPE:
                info.setType("image");
                info.ext = new HashMap<String, String>();
                info.setSrc(model.getBigImage());
                // parseExt swaps in its own map, so the envelope entry holds only w and h, taken
                // from the share's image size.
                info.parseExt(model.getImageWidth(), model.getImageHeight());
                break;
            default:
                // do nothing
                break;
        }
        return info;
    }
}
