/*
 * Shows a fixed-width dialog that tracks one video upload and then turns a cloud id into a signed
 * share address for the AR item being viewed. startUploadVideo puts the views into the uploading
 * state. It then passes this dialog and the multimedia video and file services to a
 * VideoCompressUploadRunnable on the RPC executor. setProgress and setState move the bar, title
 * and buttons along as the work reports back. createVideoShortLink makes a synchronous sign RPC
 * and gives null whenever signing does not succeed.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.distinguishprod.common.service.gw.api.sign.BizMsgSignManager;
import com.alipay.distinguishprod.common.service.gw.request.sign.SignReqPB;
import com.alipay.distinguishprod.common.service.gw.result.sign.SignResultPB;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;

import java.util.concurrent.Executor;

public class ArVideoUploadDialog extends Dialog {
    private static final String TAG = "ArVideoUploadDialog";
    /**
     * State codes kept in state and read by setState: 0 is uploading, 1 is failed and 2 is
     * success. Any other value is stored but leaves the views as they were.
     */
    private static final int STATE_UPLOADING = 0;

    /**
     * Reads the raw pixel width of the default display through WindowManager; show uses it to size
     * the dialog window.
     */
    private static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private static final int STATE_UPLOAD_FAILED = 1;
    private static final int STATE_UPLOAD_SUCCESS = 2;

    private ProgressBar progressBar;
    private Button positiveButton;
    private Button negativeButton;
    private TextView title;
    /**
     * Starts as uploading, which matches the views that startUploadVideo sets; setState keeps this
     * field and the views in step.
     */
    int state = STATE_UPLOADING;
    String path;
    String uploadTaskId;
    String videoShortLink;
    OnVideoPreparedListener onVideoPreparedListener;
    private String arId; // 当前正在浏览的ar Id
    /**
     * Bound to the looper of whichever thread constructs the dialog, which need not be the main
     * looper.
     */
    Handler handler = new Handler(Looper.myLooper());

    public ArVideoUploadDialog(Context context, String path, String arId) {
        super(context, com.alipay.mobile.antui.R.style.noTitleTransBgDialogStyle);

        this.path = path;
        this.arId = arId;

        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.ar_video_upload_dialog, null, false);
        setContentView(view);
        // Outside touches are ignored, so the dialog closes only through its buttons or the back
        // key.
        setCanceledOnTouchOutside(false);

        title = (TextView) view.findViewById(R.id.title);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        positiveButton = (Button) view.findViewById(R.id.confirm);
        negativeButton = (Button) view.findViewById(R.id.cancel);


        // Click handling lives in separate listener classes that are each given this dialog.
        positiveButton.setOnClickListener(new VideoUploadButtonListener(this));
        negativeButton.setOnClickListener(new VideoUploadCancelListener(this));
    }

    /**
     * 创建视频短链
     * @param originalId cloudId
     *
     * 短链生成有3步：
     *
     * 第1步：使用传入的cloudId
     *
     * 第2步：拿cloudId去签名，获得sign
     *
     * 第3步：拼接一个短链串
     */
    final String createVideoShortLink(String originalId) {
        // Stays null unless signing succeeds. Callers therefore get null for an empty id, a
        // missing RPC service, a failed sign or any exception.
        String shortLink = null;
        try {
            // step1:
            String cloudId = originalId;

            //step2:
            String signResult = getSignForCloudId(cloudId);

            //step3:
            if(signResult != null) {
                // The result is the full page address with the cloud id, the signature and the
                // current arId as query values. No shortening happens here, so shortLink is this
                // exact string. A null arId is formatted as the text null.
                String originalUrl = String.format("https://render.example/p/h5/arsite/www/site/index.htm?id=%s&s=%s&arid=%s", cloudId, signResult, arId);
                shortLink = originalUrl;
                Logger.d(TAG, "createVideoShortLink: originalUrl="+originalUrl);
            }
        } catch (Exception e) {
            Logger.e(TAG, "failed to createVideoShortLink: ", e);
        }

        return shortLink;
    }

    /**
     * Signs bizMsg through the BizMsgSignManager RPC proxy and waits for the result on the calling
     * thread. It returns null for empty input, for an unregistered RPC service, or for a result
     * that is null or not marked success. Exceptions thrown by the call reach the catch in
     * createVideoShortLink.
     */
    private String getSignForCloudId(String bizMsg) {
        String signBizMsg = null;

        if(TextUtils.isEmpty(bizMsg)) {
            return null;
        }

        RpcService rpcService = (RpcService) AlipayApplication.getInstance().
                getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());

        if (rpcService != null) {
            BizMsgSignManager bizMsgSignManager =  rpcService.getRpcProxy(BizMsgSignManager.class);
            SignReqPB request = new SignReqPB();
            request.bizMsg = bizMsg;
            SignResultPB result = bizMsgSignManager.sign(request);
            Logger.d(TAG, "sign result: "+result);
            if(result != null && result.success) {
                signBizMsg = result.signBizMsg;
            }
        }

        return signBizMsg;
    }

    final void setProgress(float percent) {
        // The cast truncates rather than rounds, so 42.9 shows as 42. The bar's own maximum
        // decides what counts as full.
        progressBar.setProgress((int) percent);
    }

    /**
     * Entering uploading resets the bar to 0 and disables the positive button until the upload
     * succeeds. Failure re-enables the same button but relabels it retry, so whether it means
     * share or retry depends on state.
     */
    final void setState(int state) {
        this.state = state;
        if (state == STATE_UPLOADING) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            title.setText(R.string.video_uploading);
            positiveButton.setText(R.string.share);
            positiveButton.setEnabled(false);
            negativeButton.setText(R.string.cancel);
        } else if (state == STATE_UPLOAD_SUCCESS) {
            progressBar.setVisibility(View.INVISIBLE);
            title.setText(R.string.video_upload_success);
            positiveButton.setText(R.string.share);
            positiveButton.setEnabled(true);
            negativeButton.setText(R.string.cancel);
        } else if(state == STATE_UPLOAD_FAILED) {
            progressBar.setVisibility(View.INVISIBLE);
            title.setText(R.string.video_upload_failed);
            positiveButton.setEnabled(true);
            positiveButton.setText(R.string.retry);
            negativeButton.setText(R.string.cancel);
        }
    }

    public void setOnVideoPreparedListener(OnVideoPreparedListener onVideoPreparedListener) {
        this.onVideoPreparedListener = onVideoPreparedListener;
    }

    @Override
    public void show() {
        super.show();

        int screenWidth = getScreenWidth(getContext());
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Leaves a 43 dp margin on each side. For example, a 1080 px screen at density 3 gives
            // 1080 - 2 × 129 = 822 px.
            params.width = screenWidth - DensityUtil.dip2px(getContext(),43) * 2;
            getWindow().setAttributes(params);
        }
    }

    public void startUploadVideo() {
        setState(STATE_UPLOADING);

        MultimediaFileService multimediaFileService = (MultimediaFileService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
        MultimediaVideoService multimediaVideoService = (MultimediaVideoService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName());
        TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        // The compression and upload work runs on the scheduler's RPC executor rather than on the
        // calling thread.
        Executor rpcExecutor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
        rpcExecutor.execute(new VideoCompressUploadRunnable(this,multimediaVideoService,multimediaFileService));
    }

    /**
     * Callback that takes a prepared video's cloud id; setOnVideoPreparedListener stores it in a
     * package-visible field.
     */
    public interface OnVideoPreparedListener {
        void onVideoPrepared(String originalId);
    }

}
