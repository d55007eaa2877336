package com.alipay.mobile.android.security.avatar.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.android.security.avatar.service.EditPhotoListener;
import com.alipay.mobile.android.security.avatar.service.EditPhotoService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.eg.android.AlipayGphone.Boot;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The avatar editor, asked through its service for a camera photo, keeps the photo the camera
 * returns in its cropper instead of failing once it is back in front.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class EditAvatarTest {
    @Test
    public void aCameraPhotoStaysInTheCropper() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        EditPhotoService service = context.findServiceByInterface(EditPhotoService.class.getName());
        service.startEdit(context.getTopApplication(), 5, 0, null, null, null, new EditPhotoListener() {
            public void onEdited(int requestCode, Bitmap bitmap, Bundle params) {
            }

            public void onFailed(int requestCode, int reason) {
            }
        });
        ActivityController<EditAvatarActivity> screen = Robolectric.buildActivity(EditAvatarActivity.class,
                Boot.nextStartOf(EditAvatarActivity.class)).setup();

        screen.pause();
        File photo = new File(Environment.getExternalStorageDirectory(), "alipay/__tmp_avatar.jpg");
        photo.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        screen.get().onActivityResult(0, Activity.RESULT_OK, null);
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertFalse(screen.get().isFinishing());
    }
}
