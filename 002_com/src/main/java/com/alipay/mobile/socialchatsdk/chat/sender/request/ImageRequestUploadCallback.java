/*
 * Relays image upload progress for one ImageRequest to UploadDeliver, keyed by the message's
 * clientMsgId. Progress and success report a percentage unless the request was canceled; in that
 * case the id is removed instead, so no further progress is delivered. Start, error and
 * compression events are ignored.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import android.graphics.drawable.Drawable;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.socialchatsdk.chat.sender.UploadDeliver;

final class ImageRequestUploadCallback implements APImageUploadCallback {
    
    final ImageRequest request;
    ImageRequestUploadCallback(ImageRequest request){
        this.request = request;
    }
    
    @Override
    public void onStartUpload(APMultimediaTaskModel taskModel) {}

    @Override
    public void onProcess(APMultimediaTaskModel taskModel, int progress) {
        if (request.isCanceled()) {
            UploadDeliver.getInstance().removeId(request.chatMsgObj.clientMsgId);
        } else {
            UploadDeliver.getInstance().deliverProcess(request.chatMsgObj.clientMsgId, progress, true);
        }
    }

    @Override
    public void onSuccess(APImageUploadRsp rsp) {
        if (request.isCanceled()) {
            UploadDeliver.getInstance().removeId(request.chatMsgObj.clientMsgId);

        } else {
            // Success is delivered as 100 percent, completing the progress shown for this message.
            UploadDeliver.getInstance().deliverProcess(request.chatMsgObj.clientMsgId, 100, true);
        }
    }

    @Override
    public void onError(APImageUploadRsp rsp, Exception e) { }

    @Override
    public void onCompressSucc(Drawable drawable) { }
    
}
