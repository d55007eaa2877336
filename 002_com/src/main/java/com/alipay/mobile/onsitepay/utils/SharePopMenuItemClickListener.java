/*
 * Performs the share chosen from the pop menu, by position. Position 0 renders the anchor view,
 * saves it as a private PNG and shares it by file path along with its dimensions. Position 1
 * renders it to PNG bytes held in memory and shares those. On an exception both paths clear the
 * share listener; when the share is handed to the service, the registered ShareActionCallback does
 * the cleanup later.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Callback handle share pop menu item click event.
 */
final class SharePopMenuItemClickListener implements APPopMenu.OnItemClickListener {

    final AdData payload;

    /**
     * The view group whose first child is rendered; showSharePopMenu also uses it as the menu's
     * anchor.
     */
    final View anchorView;

    /**
     * This is the same name the ShareActionCallback deletes, so a file written here is removed
     * when the share ends.
     */
    final String imageFileName;

    final ShareService shareService;


    SharePopMenuItemClickListener(AdData payload, View shareTarget, String imageFileName, ShareService shareService) {
        this.payload = payload;
        this.anchorView = shareTarget;
        this.imageFileName = imageFileName;
        this.shareService = shareService;
    }

    @Override
    public void onItemClick(int position) {

        switch (position) {
            case 0:

                try {
                    // Share to Alipay.
                    ShareContent shareContent = ShareHelper2.buildShareContent(payload);
                    Bitmap bitmap = ShareHelper2.renderViewToBitmap(anchorView);

                    // 保存bitmap到本地文件，并设置本地路径
                    if (!ShareHelper2.saveBitmapToFile(imageFileName, bitmap)) {
                        LoggerFactory.getTraceLogger().debug("ShareHelp", "share exception");
                        bitmap.recycle();
                        AlipayApplication.getInstance().getApplicationContext().deleteFile(imageFileName);
                        ShareHelper2.resetShareListener();
                        break;
                    }
                    Context c = AlipayApplication.getInstance().getApplicationContext();
                    // getFileStreamPath points to the same private files directory that
                    // openFileOutput wrote to.
                    shareContent.setImgUrl(c.getFileStreamPath(imageFileName).getAbsolutePath());

                    HashMap<String, Object> info = new HashMap<String, Object>();
                    // Width and height are read before the recycle below, which frees the pixel
                    // memory once the file holds the image.
                    info.put("imageHeight", bitmap.getHeight());
                    info.put("imageWidth", bitmap.getWidth());
                    shareContent.setExtraInfo(info);
                    bitmap.recycle();

                    BehaviorLogUtils.logClick("UC-DMF-20151208-3","OSPSuccShareClick","alipay", "-","-");
                    // The share type matches the item that showSharePopMenu added at position 0.
                    shareService.silentShare(shareContent, 1024, payload.getShareTitle());
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug("ShareHelp", "share exception");
                    ShareHelper2.resetShareListener();
                }
                break;
            case 1:
                try {
                    // Share to Weibo.
                    ShareContent shareContent = ShareHelper2.buildShareContent(payload);
                    Bitmap shareBitmap = ShareHelper2.renderViewToBitmap(anchorView);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // No file is written on this path, so the callback's deleteFile finds nothing;
                    // this bitmap is not recycled but left to garbage collection.
                    shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

                    byte b[] = bos.toByteArray();
                    shareContent.setImage(b);

                    BehaviorLogUtils.logClick("UC-DMF-20151208-3","OSPSuccShareClick","weibo", "-","-");
                    shareService.silentShare(shareContent, 4, payload.getShareTitle());
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug("ShareHelp", "share exception");
                    ShareHelper2.resetShareListener();
                }
                break;
            default:
                // Any other position does nothing and leaves the listener set.
                break;

        }
    }

}
