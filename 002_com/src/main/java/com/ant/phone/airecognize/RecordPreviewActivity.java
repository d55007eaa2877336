package com.ant.phone.airecognize;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alipay.alipaylogger.Log;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.ant.phone.airecognize.api.manager.AICaptureManager;
import com.ant.phone.airecognize.data.MediaInfo;

/**
 * Shows the picture AICaptureActivity took. "Use photo" hands it, with the crop frame in bitmap
 * pixels (EXTRA_KEY_MEDIA_DATA), to the capture callback for recognition; "take again" goes back
 * to the capture screen. Leaving with back counts as a user quit, as on the capture screen.
 */
public class RecordPreviewActivity extends BaseActivity {
    private static final String TAG = "RecordPreviewActivity";
    MediaInfo mMediaInfo;
    Rect mCropRect;
    Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_record_preview);
        Intent intent = getIntent();
        if (intent != null) {
            this.mMediaInfo = (MediaInfo) intent.getSerializableExtra("EXTRA_KEY_MEDIA_INFO");
            this.mCropRect = intent.getParcelableExtra("EXTRA_KEY_MEDIA_DATA");
        }
        if (this.mMediaInfo != null && this.mMediaInfo.path != null) {
            this.mBitmap = BitmapFactory.decodeFile(this.mMediaInfo.path);
        }
        Log.i(TAG, "onCreate, path:" + (mMediaInfo == null ? null : mMediaInfo.path) + ", crop:" + mCropRect);
        ((ImageView) findViewById(R.id.previewIv)).setImageBitmap(this.mBitmap);
        findViewById(R.id.takeAgain).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                takeAgain();
            }
        });
        findViewById(R.id.usePhoto).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                usePhoto();
            }
        });
    }

    final void takeAgain() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AICaptureActivity.class);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.findTopRunningApp(), intent);
        finish();
    }

    /**
     * A picture that could not be read cannot be recognized: the user is told and stays here to
     * take it again.
     */
    final void usePhoto() {
        if (this.mBitmap == null) {
            toast(getString(R.string.tips_take_pic_error), 0);
            return;
        }
        AICaptureManager instance = AICaptureManager.getInstance();
        AICaptureManager.AICaptureCallback callback = instance.getCallback();
        synchronized (instance) {
            if (callback != null) {
                callback.recognizeImage(this.mBitmap, this.mCropRect);
            }
        }
        finish();
    }

    public void onBackPressed() {
        super.onBackPressed();
        AICaptureManager instance = AICaptureManager.getInstance();
        AICaptureManager.AICaptureCallback callback = instance.getCallback();
        synchronized (instance) {
            if (callback != null) {
                callback.userQuit();
            }
        }
    }
}
