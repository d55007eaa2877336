/*
 * Sends a share message to one user and then closes the activity. shareContent may first upload
 * raw image bytes to get a cloud id for the thumbnail, then builds the message through
 * MessageFactory, hides the progress dialog, shows a success toast and schedules the finish. The
 * subclass ShareDialogActivity_ fills the fields from the intent and chat service, runs
 * shareContent on a background executor and routes finishDelayed through the UI thread. Finishing
 * disables the exit animation, and destroying the activity clears the chat service callbacks.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.contact.ShareResultCallback;
import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;

public class ShareDialogActivity extends BaseActivity {
    SocialSdkChatService chatService;
    String userId;
    String userType;
    ShareModel shareModel = null;
    ShareSelectCallback selectCallback = null;
    ShareResultCallback resultCallback = null;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the activity with no transition.
        overridePendingTransition(0, 0);
    }

    protected void finishDelayed() {
        // The 500 ms delay leaves time for the success toast to appear before the activity closes.
        new Handler().postDelayed(new ShareDialogSucceedTask(this), 500L);
    }

    protected void shareContent(ShareModel shareModel, String from) {
        // The upload happens only when image bytes are present and no thumb is set, so a share
        // that already carries a thumb skips it.
        if (shareModel.getImageByte() != null && shareModel.getImageByte().length > 0 && TextUtils.isEmpty(shareModel.getThumb())) {
            MultimediaImageService imageService = (MultimediaImageService) mApp.getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
            APImageUpRequest request = new APImageUpRequest();
            // With isSync set, uploadImage blocks until the upload ends, which is why the subclass
            // runs this method off the UI thread.
            request.isSync = true;
            request.fileData = shareModel.getImageByte();
            APMultimediaTaskModel task = imageService.uploadImage(request, MultiCleanTag.ID_OTHERS);
            // When the task is null or has no cloud id, the thumb stays empty and the message is
            // still sent.
            if (task != null && !TextUtils.isEmpty(task.getCloudId())) {
                shareModel.setThumb(task.getCloudId());
            }
        }
        MessageFactory.shareMessage(this.userId, this.userType, shareModel, from);
        dismissProgressDialog();
        toast(getString(R.string.share_success), 0);
        finishDelayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // chatService is only assigned in the subclass's onViewChanged, so it can still be null
        // here.
        if (this.chatService != null) {
            this.chatService.clearCallback();
        }
    }
}
