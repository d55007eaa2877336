/*
 * Forwards a chat video upload's progress to the shared UploadDeliver, keyed by the message's
 * clientMsgId. Progress callbacks pass the reported percentage and the finish callback passes 100,
 * each with false as the third argument. Once the request reports canceled, either callback
 * removes the id instead of reporting. The start and error callbacks do nothing.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.mobile.socialchatsdk.chat.sender.UploadDeliver;

final class VideoUploadDeliverer implements APVideoUploadCallback {
    /**
     * Supplies both the cancel state and the chatMsgObj whose clientMsgId keys every UploadDeliver
     * call.
     */
    final VideoRequest videoRequest;

    VideoUploadDeliverer(VideoRequest videoRequest) {
        this.videoRequest = videoRequest;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback
    public final void onUploadStart(APMultimediaTaskModel aPMultimediaTaskModel) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback
    public final void onUploadError(APVideoUploadRsp aPVideoUploadRsp) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback
    public final void onUploadFinished(APVideoUploadRsp rsp) {
        // A cancel that lands before the finish callback drops the id, so 100 is not reported for
        // a canceled send.
        if (this.videoRequest.isCanceled()) {
            UploadDeliver.getInstance().removeId(this.videoRequest.chatMsgObj.clientMsgId);
        } else {
            // The response object is not read, so 100 is sent whatever it holds.
            UploadDeliver.getInstance().deliverProcess(this.videoRequest.chatMsgObj.clientMsgId, 100, false);
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback
    public final void onUploadProgress(APMultimediaTaskModel model, int i) {
        if (this.videoRequest.isCanceled()) {
            UploadDeliver.getInstance().removeId(this.videoRequest.chatMsgObj.clientMsgId);
        } else {
            // The percentage is passed on unchanged, for example 42 in gives 42 out.
            UploadDeliver.getInstance().deliverProcess(this.videoRequest.chatMsgObj.clientMsgId, i, false);
        }
    }
}
