/*
 * Serializable list of media entries. addImage builds an image entry from a source and a size and
 * appends it.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import com.alipay.mobile.personalbase.model.feed.MediaListInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class PersonalMediaWall implements Serializable {

	private static final long serialVersionUID = -4829906875146201483L;
	
	public List	infoList;

	public void addImage(String src, int width, int height) {
		MediaListInfo info = new MediaListInfo();
		info.setType("image");
		info.parseExt(width, height);
		info.setSrc(src);
		// infoList stays null until the first addImage, so readers must treat null as an empty
		// wall.
		if (infoList == null) {
			infoList = new ArrayList();
		}
		infoList.add(info);
	}
}
