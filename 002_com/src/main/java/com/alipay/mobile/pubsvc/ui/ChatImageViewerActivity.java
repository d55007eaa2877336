/*
 * Shows a chat image full screen, configured by intent extras. With actionType confirmSelect, it
 * decodes a local content Uri and offers cancel and confirm buttons. Otherwise it shows the sender
 * name and time, then loads the image from a local file path or a network URL through the
 * multimedia image service. A download callback drives the progress bar during that load. For
 * network images, a 160 by 160 thumbnail also loads into the thumbnail view while the full image
 * loads at screen size. Any exception during setup is logged and onCreate returns with whatever
 * views were already configured.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.image.ChatImageHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.image.ThumbnailProcessor;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

public class ChatImageViewerActivity extends BaseActivity {
    /**
     * Callback used only for the network thumbnail load, not for the full-size image.
     */
    private ThumbnailProcessor imageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before the layout is set, because both branches below may call loadImage on
        // it.
        MultimediaImageService mediaImageService = mMicroApplicationContext.getExtServiceByInterface(MultimediaImageService.class.getName());
        imageListener = new ThumbnailProcessor();
        setContentView(LayoutIds.net_image_viewer_activity);
        try {
            Intent intent = getIntent();
            String imageSourceOrigin = intent.getStringExtra("actionType");
            // Calling equalsIgnoreCase on the constant means a missing actionType falls into the
            // else branch instead of throwing.
            if ("confirmSelect".equalsIgnoreCase(imageSourceOrigin)) {
                Uri uri = intent.getParcelableExtra("localUri");
                // Decoded with sampling through the content resolver, so the bitmap is reduced
                // rather than read at full size.
                Bitmap bitmap = ChatImageHelper.decodeSampledBitmap(getContentResolver(), uri);
                findViewById(ViewIds.thumbnail_parent).setVisibility(View.GONE);
                ((ImageView) findViewById(ViewIds.touch_iamge_view)).setImageBitmap(bitmap);
                findViewById(ViewIds.img_confirm_op_parent).setVisibility(View.VISIBLE);
                findViewById(ViewIds.btn_cancel).setOnClickListener(new ChatImageCloseListener(this));
                // The confirm listener receives the Uri so it can act on the selected image.
                findViewById(ViewIds.btn_confirm).setOnClickListener(new ImageViewerConfirmListener(this, uri));
            } else {
                // Stays null unless actionType is local or network.
                String imagePath = null;
                findViewById(ViewIds.img_from_info_parent).setVisibility(View.VISIBLE);
                String sendUser = intent.getStringExtra("img_user_name");
                String sendTime = intent.getStringExtra("img_time");
                // A null or empty extra leaves the layout's default text in place.
                if (!StringUtils.isEmpty(sendUser)) {
                    ((TextView) findViewById(ViewIds.img_from_user)).setText(sendUser);
                }
                if (!StringUtils.isEmpty(sendTime)) {
                    ((TextView) findViewById(ViewIds.img_from_time)).setText(sendTime);
                }
                LinearLayout thumbnailParent = (LinearLayout) findViewById(ViewIds.thumbnail_parent);
                if ("local".equalsIgnoreCase(imageSourceOrigin)) {
                    imagePath = intent.getStringExtra("localFilePath");
                    thumbnailParent.setVisibility(View.GONE);
                } else if ("network".equalsIgnoreCase(imageSourceOrigin)) {
                    imagePath = intent.getStringExtra("imgurl");
                    // The thumbnail is requested at 160 by 160, far smaller than the screen-sized
                    // load below.
                    final int width = 160;
                    final int height = 160;
                    String bizName = "public_platform";
                    ImageView view = (ImageView) findViewById(ViewIds.thumbnail);
                    // No download callback is passed here; only imageListener observes the
                    // thumbnail load.
                    mediaImageService.loadImage(imagePath, view, null, null, width, height, imageListener, bizName);
                }
                // Hidden in every non-confirm branch except network, where the thumbnail shows
                // during download; the parent is still handed to the download callback below.
                if (!"network".equalsIgnoreCase(imageSourceOrigin)) {
                    thumbnailParent.setVisibility(View.GONE);
                }
                ImageView imageView = (ImageView) findViewById(ViewIds.touch_iamge_view);
                final ProgressBar progress = (ProgressBar) findViewById(ViewIds.progressbar_downloading);
                // With a maximum of 100, progress values are read as a percentage.
                progress.setMax(100);
                // The callback gets the thumbnail parent, progress bar and image view, so it can
                // update them while the full image downloads.
                ImageDownloadCallback imageDownloadCallback = new ImageDownloadCallback(this, thumbnailParent, progress, imageView);
                // The full image is requested at the device's screen width and height.
                final int width = DeviceInfo.getInstance().getScreenWidth();
                final int height = DeviceInfo.getInstance().getScreenHeight();
                String bizName = "public_platform";
                mediaImageService.loadImage(imagePath, imageView, null, imageDownloadCallback, width, height, null, bizName);
            }
        } catch (Exception e) {
            // Logged under the publicPlatform tag.
            LogCatUtil.error("publicPlatform", e);
        }
    }
}
