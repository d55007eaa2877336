/*
 * Shows the avatar cropping screen and takes its source image from one of three places chosen by
 * the input-type extra: the camera (0), the photo picker (1) or a URL (2). Each source either
 * loads a bitmap into the ImageCropperView or finishes the screen with a result code.
 * ConfirmClickListener handles the confirm button. The exit paths shown here, and those in the
 * helper classes, end in finishWithResult, which reports the outcome to
 * EditPhotoService.notifyResult as well as through setResult. The flags resultReceived,
 * waitingForCamera and paused work with a delayed handler message to close the screen when the
 * camera gives no answer.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ali.user.mobile.security.ui.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.android.security.avatar.common.AvatarCacheCleaner;
import com.alipay.mobile.android.security.avatar.service.EditPhotoService;
import com.alipay.mobile.android.security.avatar.view.ImageCropperView;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;

public class EditAvatarActivity extends BaseActivity{
    private static final String TAG = "EditAvatarActivity";
    /**
     * Message code of the delayed check that onResume sends.
     */
    private static final int INTERNAL_CONFIRM_CROPPING = 1;
    private boolean restored = false;
    private static final String INPUT_TYPE_LOCAL = "input-type";
    /**
     * Action set on each intent passed to notifyResult.
     */
    private static final String INTENT_RESULT_ACTION = "com.alipay.mobile.android.security.avatar.EDIT";
    private static final int INPUT_TYPE_CAMERA = 0;
    private static final int INPUT_TYPE_LOCALPATH = 1;
    private static final int INPUT_TYPE_URLPATH = 2;


    private static final String EXTRA_AVATAR_URL = "extra_avatarUrl";
    private static final String EXTRA_EDIT_RESULT = "editResult";

    private static final String EXTRA_APP_ID = "app_id";

    protected APTitleBar titleBar;
    private String photoPath;
    private static final String BIT_MPA_PATH = "bitMapPath";
    private static final String REQUEST_CODE = "requestCode";
    /**
     * Edit result sent in the editResult extra. It stays RESULT_OK until a cancel or failure path
     * changes it.
     */
    int editResult = RESULT_OK;
    /**
     * Result intent built by the confirm handler; finishWithResult sends it and then clears it.
     */
    Intent resultIntent;
    
    private int requestCode;
    /**
     * Size in bytes of the chosen source file, set only by the camera and photo picker paths. A
     * URL source leaves it at Long.MAX_VALUE, and the value is passed on as the imageSize extra.
     */
    long imageSize = Long.MAX_VALUE;

    boolean resultReceived = false;
    boolean waitingForCamera = false;
    boolean paused = false;
    protected ImageCropperView cropper;
    private final Handler handler = new DelayedHandler(this);
    private static class DelayedHandler extends Handler {
        /**
         * A weak reference, so a message still queued does not keep a finished activity reachable;
         * onDestroy also removes pending messages.
         */
        private final WeakReference<EditAvatarActivity> weak;
        DelayedHandler ( EditAvatarActivity activity ) { weak = new WeakReference<EditAvatarActivity>(activity); }
        @Override public void handleMessage(Message msg) {
            EditAvatarActivity activity = weak.get();
            if (activity != null){
                // Acts only when the camera was launched, no result has been received and the
                // activity is not paused. The message is posted from onResume and removed in onDestroy.
                if (!activity.resultReceived && activity.waitingForCamera && !activity.paused){
                    LoggerFactory.getTraceLogger().debug(TAG, "delayed finish without receiving the result");
                    activity.finishOnLoadError();
                }
            }
        };
    }

    
    /**
     * Drops any result intent built by the confirm handler, so a cancel or failure sends only the
     * request code and the new result.
     */
    final void setEditResult(int result){
        resultIntent = null;
        this.editResult = result;
    }

    /**
     * setResult goes to the launching activity, while setEditResult sets the code that
     * finishWithResult reports to the service.
     */
    final void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        setEditResult(RESULT_CANCELED);
        finishWithResult();
    }
    
    private void failAndFinish(){
        setResult(2);
        setEditResult(2);
        finishWithResult();
    }

    /**
     * Called on the exit paths: it frees the cropper bitmap, deletes the temporary camera photo
     * and finishes. A request code of -1 means the intent had no requestCode extra, and then the
     * service is not notified. For example, after a cancel the service receives editResult 0 and
     * calls onFailed(requestCode, 0).
     */
    final void finishWithResult(){
        cropper.recycle();
        new AvatarCacheCleaner().executeClean();
        if (-1 != requestCode) {
            if (resultIntent == null) {
                resultIntent = new Intent();
                resultIntent.setAction(EditAvatarActivity.INTENT_RESULT_ACTION);
            }
            resultIntent.setAction(EditAvatarActivity.INTENT_RESULT_ACTION);
            resultIntent.putExtra(REQUEST_CODE, requestCode);
            resultIntent.putExtra(EditAvatarActivity.EXTRA_EDIT_RESULT,editResult);
            EditPhotoService svc = (EditPhotoService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(EditPhotoService.class.getName());
            if (svc != null) {
                svc.notifyResult(requestCode, resultIntent);
            }
            // Cleared so that a later call cannot resend the same intent.
            resultIntent = null;
        }
        finish();
    }

    public static void fixBackgroundRepeat(View view) {
        Drawable bg = view.getBackground();
        if (bg != null && bg instanceof BitmapDrawable) {
            BitmapDrawable bmp = (BitmapDrawable) bg;
            bmp.mutate(); // make sure that we aren't sharing state anymore
            bmp.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
        }
    }

    /**
     * Posts to the UI thread, so loader callbacks and the delayed handler can call it from any
     * thread.
     */
    protected final void finishOnLoadError(){
        runOnUiThread(new FinishWithErrorTask(this));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoggerFactory.getTraceLogger().debug(TAG, "onActivityResult: resultCode="+resultCode);
        // Any result, even a cancel, marks the camera as answered, so the delayed check no longer
        // finishes the screen.
        resultReceived = true;
        waitingForCamera = false;
        if (resultCode == Activity.RESULT_OK) {
            // Request code 0 is the camera capture started in onCreate. The photo is read from the
            // same file that was named in EXTRA_OUTPUT.
            if (requestCode == 0) {
                File photo = new File(Environment.getExternalStorageDirectory(), "alipay/__tmp_avatar.jpg");
                photoPath = Uri.fromFile(photo).getPath();
                if (!TextUtils.isEmpty(photoPath)){
                    // The size is recorded before loading so that the confirm handler can pass it
                    // on.
                    imageSize = new File(photoPath).length();
                    cropper.setBitmap(photoPath);
                }
                LoggerFactory.getTraceLogger().debug(TAG, "onActivityResult bitMapPath: "+photoPath);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            cancelAndFinish();
        } else {
            // Any code other than OK or canceled is reported as failure code 2.
            failAndFinish();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Reports cancel code 0 to the service after the base class handles the key.
        cancelAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The calling app id is consumed here, since getCallingAppId clears it. It is added to
        // this activity's intent before the base class handles onCreate.
        EditPhotoService svc = (EditPhotoService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(EditPhotoService.class.getName());
        if(svc != null){
        	String appId = svc.getCallingAppId();
        	LoggerFactory.getTraceLogger().debug(TAG, "appid"+appId);
        	intent.putExtra(EXTRA_APP_ID,appId);
    		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        }
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_crop_image);
        waitingForCamera = false;
        resultReceived = false;
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate");
        restored = false;
        // A saved state means the source was already obtained. The camera, picker or loader is not
        // launched again; onRestoreInstanceState reloads the saved photo instead.
        if (savedInstanceState != null) {
            restored = true;
        }
        titleBar = (APTitleBar) findViewById(R.id.titlebar);
        cropper = (ImageCropperView) findViewById(R.id.avatar_cropper);
        fixBackgroundRepeat(cropper);

        if (!restored) {
            // Read before the source branch, so a failAndFinish there reports the caller's code.
            requestCode = getIntent().getIntExtra(REQUEST_CODE, -1);
            int type = getIntent().getExtras().getInt(INPUT_TYPE_LOCAL);
            switch (type) {
            case INPUT_TYPE_CAMERA:
                try {
                    Intent intent1 = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes its photo to the same file that onActivityResult reads and
                    // AvatarCacheCleaner deletes.
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "alipay/__tmp_avatar.jpg")));
                    this.startActivityForResult(intent1, 0);
                    // Set only after the launch succeeds; if no camera app exists, only a toast is
                    // shown.
                    waitingForCamera = true;
                    LoggerFactory.getTraceLogger().debug(TAG, "after call startActivityForResult");
                } catch (ActivityNotFoundException e) {
                    toast(getResources().getString(R.string.no_camera_app), Toast.LENGTH_LONG);
                }
                break;
            case INPUT_TYPE_LOCALPATH:
                PhotoService photoService = (PhotoService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(PhotoService.class.getName());
                // Without a picker service the request fails at once with code 2.
                if(photoService==null) {
                	LoggerFactory.getTraceLogger().info(TAG, "photoService == null");
                	failAndFinish();
                    break;
                }
                Bundle extras = new Bundle();
                extras.putBoolean("enableCamera",false);
                extras.putBoolean("enablePreview",false);
                extras.putBoolean("enableBucket",true);
                // One photo, with gallery buckets on and the picker's own camera and preview off.
                // The choice arrives in PhotoSelectHandler.
                extras.putInt("maxSelect",1);
                extras.putInt("minPhotoSize",0);
                extras.putBoolean("selectGif",true);
                photoService.selectPhoto(mApp, extras , new PhotoSelectHandler(this));
                break;
            case INPUT_TYPE_URLPATH:
                String avatarUrl = getIntent().getStringExtra(EXTRA_AVATAR_URL);
                MultimediaImageService multimediaImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
                if (multimediaImageService == null) {
                    finishOnLoadError();
                    break;
                }

                APImageLoadRequest loadRequest = new APImageLoadRequest();
                // The URL comes from extra_avatarUrl, which startEdit adds only for a non-empty
                // path.
                loadRequest.path = avatarUrl;
                // Load failures reach LoadFailureCallback, and the loaded image reaches
                // CropImageDisplayer.
                loadRequest.callback = new LoadFailureCallback(this);
                loadRequest.height = 1280;
                loadRequest.width =  1280;
                loadRequest.displayer = new CropImageDisplayer(this);
                multimediaImageService.loadImage(loadRequest, "security_long");
                break;
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "initView");
        titleBar.setGenericButtonListener(new ConfirmClickListener(this));
        Intent intent1 = getIntent();
        if (intent1 == null) {
            return;
        }
        // Read again on every create, restored ones included, with -1 when the extra is absent. On
        // a restore, onRestoreInstanceState then replaces it with the saved value.
        requestCode = intent1.getIntExtra(REQUEST_CODE, -1);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        LoggerFactory.getTraceLogger().debug(TAG, "on Destroy");
        // Drops the pending delayed check so that it cannot act on a destroyed activity.
        handler.removeMessages(INTERNAL_CONFIRM_CROPPING);

        if (cropper!=null) {
        	cropper.recycle();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        LoggerFactory.getTraceLogger().debug(TAG, "onPause");
        // While paused the delayed check does nothing, so leaving for the camera app does not
        // close the screen.
        paused = true;
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LoggerFactory.getTraceLogger().debug(TAG, "onRestoreInstanceState");
        if (savedInstanceState != null) {
            // 接受出栈图片的bitmap
            String bitMapPath = savedInstanceState.getString(BIT_MPA_PATH);
            // With no saved path, as for URL or picker sources, the cropper stays empty after a
            // restore.
            if(!TextUtils.isEmpty(bitMapPath) && cropper != null){
                LoggerFactory.getTraceLogger().debug(TAG, "onRestoreInstanceState mBitMapPath: " + bitMapPath);
                cropper.setBitmap(bitMapPath);
            }
            requestCode = savedInstanceState.getInt(REQUEST_CODE);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        LoggerFactory.getTraceLogger().debug(TAG, "onResume");
        paused = false;
        // Each resume schedules a check 300 ms later. The screen is finished with an error if, by
        // then, the camera was launched, has not answered and the screen is not paused.
        handler.sendEmptyMessageDelayed(INTERNAL_CONFIRM_CROPPING, 300);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera photo path is saved; it stays null for the other sources.
        outState.putString(BIT_MPA_PATH, photoPath);
        outState.putInt(REQUEST_CODE, requestCode);
        LoggerFactory.getTraceLogger().debug(TAG, "onSaveInstanceState");
    }
}
