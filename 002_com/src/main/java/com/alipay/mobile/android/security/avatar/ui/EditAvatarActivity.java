/*
 * Crops a new avatar and reports the outcome to the caller. The image comes from the camera, the
 * photo picker or a remote URL, chosen by the intent's input-type extra. Each source hands its
 * image to the cropper view, either through onActivityResult or through helper callbacks that
 * share this activity's package-private fields. Every exit goes through finishWithResult, which
 * recycles the cropper, cleans temp files and notifies EditPhotoService with editResult (-1 saved,
 * 0 cancelled, 2 failed). onResume and the permission handler together detect a camera call that
 * never answers.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.android.security.avatar.common.AvatarTempFileCleaner;
import com.alipay.mobile.android.security.avatar.service.EditPhotoService;
import com.alipay.mobile.android.security.avatar.view.ImageCropperView;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.io.File;

public class EditAvatarActivity extends BaseActivity {
    /**
     * Action set on every result intent sent to EditPhotoService, whether newly created or
     * supplied by the save listener.
     */
    private static final String AVATAR_EDIT_ACTION = "com.alipay.mobile.android.security.avatar.EDIT";
    protected APTitleBar titleBar;
    protected ImageCropperView cropper;
    /**
     * True when onCreate gets saved state; then no image source is launched again, and the image
     * is reloaded from the saved path instead.
     */
    private boolean restoring = false;

    static final String KEY_REQUEST_CODE = "requestCode";
    /**
     * Path of the camera output file; only the camera result sets it, and it is saved across
     * recreation so the cropper can reload it.
     */
    private String bitmapPath;
    /**
     * Caller's request code; -1 means none, and then finishWithResult only finishes without
     * notifying EditPhotoService.
     */
    private int requestCode;
    /**
     * Outcome sent to EditPhotoService: -1 saved, 0 cancelled, 2 failed; starts at -1.
     */
    int editResult = -1;
    /**
     * Extras built by the save listener; when null, finishWithResult creates a bare intent
     * carrying only the request code and result.
     */
    Intent resultIntent;
    /**
     * Byte size of the chosen file; the remote-URL source never sets it, so it stays
     * Long.MAX_VALUE and the save listener reports that value.
     */
    long imageSize = Long.MAX_VALUE;
    boolean hasActivityResult = false;
    boolean cameraLaunched = false;
    boolean paused = false;
    /**
     * Checks 300 ms after each resume whether the camera call was answered; see onResume.
     */
    private final Handler permissionHandler = new CameraPermissionHandler(this);

    /**
     * Clearing resultIntent keeps extras from an earlier save attempt out of a cancel or failure
     * report.
     */
    final void setEditResult(int result) {
        this.resultIntent = null;
        this.editResult = result;
    }

    /**
     * Reports cancellation with code 0 both through setResult and to EditPhotoService.
     */
    final void cancelEdit() {
        this.setResult(0);
        this.setEditResult(0);
        finishWithResult();
    }

    /**
     * Reports failure with code 2 through the same two channels as cancelEdit.
     */
    private void failEdit() {
        this.setResult(2);
        this.setEditResult(2);
        finishWithResult();
    }

    final void finishWithResult() {
        // The cropper bitmap and temp files are released before reporting, on every exit path.
        cropper.recycle();
        new AvatarTempFileCleaner().executeClean();

        if (-1 != requestCode) {
            if (null == resultIntent) {
                resultIntent = new Intent(AVATAR_EDIT_ACTION);
            }
            // Sets the action again because an intent from the save listener is created without
            // one.
            resultIntent.setAction(AVATAR_EDIT_ACTION);
            resultIntent.putExtra(KEY_REQUEST_CODE, requestCode);
            resultIntent.putExtra("editResult", editResult);
            EditPhotoService service = (EditPhotoService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(EditPhotoService.class.getName());
            if (service != null) {
                service.notifyResult(requestCode, resultIntent);
            }
            // Dropped after sending so a later call cannot resend the same extras.
            resultIntent = null;
        }
        finish();
    }

    public static void fixBackgroundRepeat(View view) {
        Drawable bg = view.getBackground();
        if (bg instanceof BitmapDrawable) {
            BitmapDrawable bmp = (BitmapDrawable) bg;
            // mutate gives this view its own drawable state, so changing the tile mode does not
            // alter other views that share the same background resource.
            bmp.mutate();
            bmp.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
    }

    /**
     * 加载图片失败
     */
    protected final void onLoadFailed() {
        // Runs ErrorFinishTask through runOnUiThread, so callers on other threads can still toast
        // and finish.
        runOnUiThread(new ErrorFinishTask(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(),
                "onActivityResult: resultCode=" + resultCode);

        // Recorded before branching, so every result, including cancel and failure, counts as
        // answered and the camera is no longer awaited.
        this.hasActivityResult = true;
        this.cameraLaunched = false;
        File file = null;
        Uri uri = null;
        if (resultCode == RESULT_OK) {
            // Only request code 0, the camera capture started in onCreate, carries an image; other
            // codes with RESULT_OK are ignored.
            switch (requestCode) {
                case 0:
                    // Same path as the EXTRA_OUTPUT given to the camera, so the photo is read from
                    // where the camera wrote it.
                    file = new File(Environment.getExternalStorageDirectory(), "alipay/__tmp_avatar.jpg");
                    uri = Uri.fromFile(file);
                    bitmapPath = uri.getPath();
                    if (!TextUtils.isEmpty(bitmapPath)) {
                        File temp = new File(bitmapPath);
                        // File.length returns 0 for a missing file, so a camera that wrote nothing
                        // gives size 0.
                        imageSize = temp.length();
                        cropper.setBitmap(bitmapPath);
                    }
                    LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(),
                            "onActivityResult bitMapPath: " + bitmapPath);
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            cancelEdit();
        } else {
            failEdit();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // cancelEdit reports code 0 to the caller on top of the default back handling.
        cancelEdit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are added to the launch intent before super.onCreate, so they are already present
        // when the base activity runs.
        Intent i = getIntent();
        EditPhotoService service = (EditPhotoService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(EditPhotoService.class.getName());
        if (service != null) {
            String appId = service.getCallingAppId();
            LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(),"appid" + appId);
            i.putExtra("app_id", appId); // 保存调用者appid
            i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_crop_image);
        cameraLaunched = false;
        hasActivityResult = false;
        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(), "onCreate");

        restoring = savedInstanceState != null;

        titleBar = (APTitleBar) findViewById(R.id.titlebar);
        cropper = (ImageCropperView) findViewById(R.id.avatar_cropper);
        fixBackgroundRepeat(cropper);
        if (!restoring) {
            this.requestCode = getIntent().getIntExtra(KEY_REQUEST_CODE, -1);
            // input-type picks the source: 0 camera, 1 photo picker, 2 remote URL. Other values
            // launch nothing and leave the cropper empty.
            switch (getIntent().getExtras().getInt("input-type")) {
                case 0:
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File cameraTempFile = new File(Environment.getExternalStorageDirectory(),
                                "alipay/__tmp_avatar.jpg");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraTempFile));
                        startActivityForResult(intent, 0);
                        // Set only after startActivityForResult returns, so a missing camera app
                        // goes to the catch and shows the no-camera-app toast instead.
                        cameraLaunched = true;// 记录是否调用了相机
                        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(), "after call startActivityForResult");

                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().warn(EditAvatarActivity.class.getSimpleName(), e);
                        toast(getResources().getString(R.string.no_camera_app), Toast.LENGTH_LONG);
                    }
                    break;
                case 1:
                    PhotoService photoService = (PhotoService) LauncherApplicationAgent.getInstance()
                            .getMicroApplicationContext().findServiceByInterface(PhotoService.class.getName());
                    if (photoService == null) {
                        LoggerFactory.getTraceLogger().info(EditAvatarActivity.class.getSimpleName(), "photoService == null");
                        failEdit();
                        break;
                    }
                    Bundle params = new Bundle();
                    params.putBoolean("enableCamera", false); // 需要相机
                    params.putBoolean("enablePreview", false); // 需要相册预览
                    params.putBoolean("enableBucket", true); // 需要分类相册
                    // A single selection matches PhotoSelectCallback, which reads only the first
                    // photo.
                    params.putInt("maxSelect", 1); // 最多选择图片张数
                    params.putInt("minPhotoSize", 0);
                    params.putBoolean("selectGif", true); // 支持gif图的选择
                    // Selection and cancel come back through PhotoSelectCallback, which fills the
                    // cropper or ends the edit.
                    photoService.selectPhoto(mApp, params, new PhotoSelectCallback(this)); // 启动图片选择
                    break;
                case 2:
                    String avatarUrl = getIntent().getStringExtra("extra_avatarUrl");
                    MultimediaImageService multimediaImageService = (MultimediaImageService) LauncherApplicationAgent
                            .getInstance().getMicroApplicationContext()
                            .findServiceByInterface(MultimediaImageService.class.getName());
                    if (null == multimediaImageService) {
                        // Without the image service, the edit ends as failed with the
                        // unsupported-source toast.
                        onLoadFailed();
                    } else {
                        APImageLoadRequest apReq = new APImageLoadRequest();
                        apReq.path = avatarUrl;
                        apReq.callback = new DownloadCallback2(this);
                        // The load is limited to 1280 by 1280. The decoded image goes to
                        // ImageDisplayer, and errors go to DownloadCallback2.
                        apReq.height = 1280;
                        apReq.width = 1280;
                        ImageDisplayer displayer = new ImageDisplayer(this);
                        apReq.displayer = displayer;
                        multimediaImageService.loadImage(apReq, "security_long");
                    }
                    break;
                default:
                    break;
            }
        }
        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(), "initView");

        // The save button builds the result in SaveClickListener and finishes.
        titleBar.setGenericButtonListener(new SaveClickListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            // Also read before the source branch, so a failEdit above sees the caller's code.
            this.requestCode = intent.getIntExtra(KEY_REQUEST_CODE, -1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(), "on Destroy");
        // Removes a pending permission check so it cannot toast after the activity is gone.
        permissionHandler.removeMessages(1);
        if (cropper != null) {
            cropper.recycle();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(), "onPause");
        // Keeps the permission check silent while another screen, such as the camera, is in front.
        paused = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // bitmapPath is null unless the camera returned a photo, so picker and URL images are not
        // reloaded after recreation.
        outState.putString("bitMapPath", bitmapPath);
        outState.putInt(KEY_REQUEST_CODE, requestCode);
        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(), "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(), "onRestoreInstanceState");
        if (savedInstanceState != null) {
            String temp = savedInstanceState.getString("bitMapPath");
            if (!TextUtils.isEmpty(temp) && cropper != null) {
                LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(),
                        "onRestoreInstanceState mBitMapPath: " + temp);
                cropper.setBitmap(temp);
            }
            // Bundle.getInt returns 0 when the key is absent.
            requestCode = savedInstanceState.getInt(KEY_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoggerFactory.getTraceLogger().debug(EditAvatarActivity.class.getSimpleName(), "onResume");

        paused = false;
        // Posted on each resume, including the return from the camera; Android delivers
        // onActivityResult before onResume, so a camera result is normally recorded by the time
        // this fires.
        permissionHandler.sendEmptyMessageDelayed(1, 300); // 延时300ms，检查是否正常收到相机Callback
    }

}
