package com.alipay.mobile.security.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.alipay.mobile.beehive.photo.data.PhotoContext;
import com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.bellaza.inimage.InPhotoEditActivity;
import com.eg.android.AlipayGphone.Boot;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The select-and-edit service, as the profile's background asks it, opens the photo picker for one
 * photo, and the picked photo goes to the image editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectAndEditPhotoTest {
    @Test
    public void aPickedPhotoOpensInTheEditor() throws Exception {
        Boot.program();
        SelectAndEditPhotoService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SelectAndEditPhotoService.class.getName());
        Drawable background = new ColorDrawable(0xFF3366CC);
        service.startEdit(null, 11, "Set background", "icon", null, background, new SelectAndEditPhotoListener() {
            public void onImageGot(int code, Bitmap bitmap, byte[] bytes, Bundle exdata, BackgroundCallback callback, BaseActivity activity) {
            }

            public void onFailed(int code, int errorCode, BaseActivity activity) {
            }
        });
        Intent picker = Boot.nextStartOf(PhotoSelectActivity.class);
        assertEquals(1, picker.getIntExtra(PhotoSelectActivity.KEY_MAX_SELECT, 0));
        assertSame(background, service.getDrawable(11));

        PhotoContext.get(picker.getStringExtra(PhotoSelectActivity.KEY_CONTEXT_INDEX)).selectListener
                .onPhotoSelected(Collections.singletonList(new PhotoInfo("/sdcard/bg.jpg")), null);
        assertEquals("/sdcard/bg.jpg", Boot.nextStartOf(InPhotoEditActivity.class).getStringExtra("imagePath"));
    }

}
