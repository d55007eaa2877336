/*
 * Registers seven alipay: element types with the TagSoup HTML schema so the parser keeps those
 * tags, and gives each one body as its parent so they are placed inside the document body.
 */
package com.alipay.mobile.socialcardwidget.richtext;

import org.ccil.cowan.tagsoup.HTMLSchema;

public class AlipayHTMLSchema extends HTMLSchema {
	
	public AlipayHTMLSchema() {
		int contentModel = 1073745920;
		int flags = 36864;
		int parentFlag = 0;
		elementType("alipay:user", contentModel, flags, parentFlag);
		elementType("alipay:at", contentModel, flags, parentFlag);
		elementType("alipay:lbs", contentModel, flags, parentFlag);
		// From here on the element types pass parentFlag, which is zero, as their content model,
		// unlike the three above.
		elementType("alipay:star", parentFlag, flags, parentFlag);
		// 地点
		elementType("alipay:scene", parentFlag, flags, parentFlag);
		// 分享范围
		elementType("alipay:sharerange", parentFlag, flags, parentFlag);
		// padding
		elementType("alipay:padding",parentFlag, flags, parentFlag);
		parent("alipay:user", "body");
		parent("alipay:at", "body");
		// 直接以body为parent
		parent("alipay:lbs", "body");
		parent("alipay:star", "body");
		parent("alipay:scene", "body");
		parent("alipay:sharerange", "body");
		parent("alipay:padding", "body");
	}
}
