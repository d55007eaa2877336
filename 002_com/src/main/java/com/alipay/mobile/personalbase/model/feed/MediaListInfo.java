/*
 * Describes one feed media item as a string type, a source address and a raw ext map of string
 * values. Static factories turn a ShareModel, Link2CardInfo or LinkObject into a "link" or "image"
 * item. They store the link title, description and URL under the EXT_KEY_WEB_ keys, and the image
 * size under "w" and "h". getSize, parseMediaInfoExt and the obtainExt readers take these values
 * back out, falling back to zeros or null when they are absent.
 */
package com.alipay.mobile.personalbase.model.feed;

import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.share.inner.LinkObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes","unchecked"}) 
public class MediaListInfo implements Serializable{
    public static final String EXT_KEY_WEB_TITLE = "linkTitle";
    public static final String EXT_KEY_WEB_DESC = "linkDesc";
    public static final String EXT_KEY_WEB_URL = "linkUrl";
    private static final long serialVersionUID = -8350582539042543310L;
    private String type;  //类型：link、image 等
    private String src;   //资源地址
    private Map ext = new HashMap(); //资源其他数据
	public Map getExt() {
		return ext;
	}
	public void setExt(Map ext) {
		this.ext = ext;
	}
	public String getSrc() {
		return src;
	}
	public void setSrc(String src) {
		this.src = src;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * 获取视频或者图片的大小
	 */
	public int[] getSize(){
		// Returns {width, height} from ext; a null or empty map gives {0, 0}. If either value
		// fails to parse, both are reset, so {"w":"640","h":"x"} also gives {0, 0}.
		int a[] = new int[2];
		if(ext == null||ext.isEmpty())return a;
		try {
			a[0] = Integer.valueOf((String) ext.get("w"));
			a[1] = Integer.valueOf((String) ext.get("h"));
		} catch (NumberFormatException e) {
			a[0] = 0;
			a[1] = 0;
		}
		return a;
	}
	public void parseExt(int w,int h){
		// Replaces the whole ext map, so any link keys stored earlier are dropped; sizes are kept
		// as strings for getSize to parse.
		ext = new HashMap();
		ext.put("w", String.valueOf(w));
		ext.put("h", String.valueOf(h));
		setExt(ext);
		
	}
	public MediaInfoExt parseMediaInfoExt(){
	    MediaInfoExt ext = null;
	    try {
	        // Any failure, including a null ext or missing keys, gives a 0 by 0 result instead of
	        // an exception.
	        ext = new MediaInfoExt(Integer.valueOf((String)this.ext.get("w")), Integer.valueOf((String)this.ext.get("h")));
        } catch (Exception e) {
            ext = new MediaInfoExt(0, 0);
        }
	    return ext;
	}
	public static MediaListInfo parseShare(ShareModel model){
		MediaListInfo info = new MediaListInfo();
		// Only web page and envelope shares are mapped; any other type returns an item with null
		// type and src and an empty ext.
		switch(model.getType()){
		case ShareModel.TYPE_WEB_PAGE:
			info.setType("link");
			info.setSrc(model.getThumb());
			info.setExt(new HashMap());
			info.getExt().put(EXT_KEY_WEB_TITLE, model.getTitle());
			info.getExt().put(EXT_KEY_WEB_DESC, model.getDescription());
			info.getExt().put(EXT_KEY_WEB_URL, model.getUrl());
			break;
		case ShareModel.TYPE_ENVELOPE:
			info.setType("image");
			info.setExt(new HashMap());
			info.setSrc(model.getBigImage());
			// Envelopes become an image item from the big image, with its size written into ext by
			// parseExt.
			info.parseExt(model.getImageWidth(), model.getImageHeight());
			break;
		}
		return info;
	}
	
	public static MediaListInfo parse2LinkCard(Link2CardInfo link2CardInfo) {
        // A null input gives null rather than an empty item; the card's scheme is stored as the
        // link URL.
        if (null == link2CardInfo) {
            return null;
        }

        MediaListInfo info = new MediaListInfo();
        info.setType("link");
        info.setSrc(link2CardInfo.image);
        info.setExt(new HashMap());
        info.getExt().put(EXT_KEY_WEB_TITLE, link2CardInfo.title);
        info.getExt().put(EXT_KEY_WEB_DESC, link2CardInfo.desc);
        info.getExt().put(EXT_KEY_WEB_URL, link2CardInfo.scheme);

        return info;
    }
	
	public static MediaListInfo parse2LinkObject(LinkObject linkInfo) {
        if (null == linkInfo) {
            return null;
        }

        MediaListInfo info = new MediaListInfo();
        info.setType("link");
        info.setSrc(linkInfo.linkThumbUrl);
        info.setExt(new HashMap());
        info.getExt().put(EXT_KEY_WEB_TITLE, linkInfo.linkTitle);
        info.getExt().put(EXT_KEY_WEB_DESC, linkInfo.linkDesc);
        info.getExt().put(EXT_KEY_WEB_URL, linkInfo.linkUrl);

        return info;
    }
    
    public String obtainExtLinkUrl() {
        // Returns null when ext is null or empty, and also when the key is absent.
        if (null != ext && !ext.isEmpty()) {
            return (String)ext.get(EXT_KEY_WEB_URL);
        }
        return null;
    }
    
    public String obtainExtLinkTitle() {
        if (null != ext && !ext.isEmpty()) {
            return (String)ext.get(EXT_KEY_WEB_TITLE);
        }
        return null;
    }
    
    public String obtainExtLinkDesc() {
        if (null != ext && !ext.isEmpty()) {
            return (String)ext.get(EXT_KEY_WEB_DESC);
        }
        return null;
    }
	
}
