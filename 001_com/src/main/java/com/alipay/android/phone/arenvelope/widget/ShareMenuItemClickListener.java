/*
 * Dispatches a tap in the CommonShareDialog menu to the matching share path. The tapped
 * PopMenuItem's type picks the branch in a fixed order. Type 16384 goes to shareToAlipay. Types
 * for which needSharePictureToWeixin is true go to shareToWeixin, and type 512 goes to shareToQq.
 * Any other type goes to the platform ShareService, through either shareWithShortLink or
 * silentShare, under the ARHONGBAO tag. The title, description, url, cover and content used are
 * fixed when the listener is built.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;

import java.util.ArrayList;

final class ShareMenuItemClickListener implements CommonShareDialog.OnItemClickListener {
    final ArrayList menuItems;
    final ShareContent shareContent;
    final String shareCoverUrl;
    final String shareDescription;
    final String shareTitle;
    final boolean sharehasPicture;
    final String shareurl;
    final ArShareManager manager;

    ShareMenuItemClickListener(ArShareManager arShareManager, ArrayList arrayList, String str, String str2, String str3, String str4, boolean z, ShareContent shareContent) {
        this.manager = arShareManager;
        this.menuItems = arrayList;
        this.shareTitle = str;
        this.shareDescription = str2;
        this.shareurl = str3;
        this.shareCoverUrl = str4;
        this.sharehasPicture = z;
        this.shareContent = shareContent;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onItemClick(int position) {
        // position indexes menuItems directly, so the list must follow the order shown in the
        // dialog, and an out-of-range position throws.
        int type = ((PopMenuItem) this.menuItems.get(position)).getType();
        if (type == 16384) {
            this.manager.shareToAlipay("", true);
        } else if (this.manager.needSharePictureToWeixin(type)) {
            this.manager.shareToWeixin(this.shareTitle, this.shareDescription, true, this.shareurl, this.shareCoverUrl, this.sharehasPicture);
        } else if (type == 512) {
            this.manager.shareToQq(this.shareTitle, this.shareDescription, true, this.shareurl, this.shareCoverUrl, this.sharehasPicture);
        } else if (this.shareContent != null) {
            ShareService shareService = (ShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
            // needShortLink decides per type whether the content first gets a short link;
            // otherwise getShareContent builds the content and silentShare sends it.
            if (this.manager.needShortLink(type)) {
                this.manager.shareWithShortLink(shareService, this.shareContent, true, type, "ARHONGBAO");
            } else {
                shareService.silentShare(this.manager.getShareContent(this.shareContent, true, type), type, "ARHONGBAO");
            }
        }
    }
}
