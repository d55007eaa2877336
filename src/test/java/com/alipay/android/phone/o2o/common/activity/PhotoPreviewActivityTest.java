package com.alipay.android.phone.o2o.common.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The o2o photo preview, handed its photos by key, keeps showing them when it is recreated. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPreviewActivityTest {
    @Test
    public void aRecreatedPreviewKeepsItsPhotos() throws Exception {
        Boot.program();
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        photos.add(new PhotoPreviewActivity.PhotoInfoExt("/sdcard/a.jpg", "Tea", "12"));
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PhotoPreviewActivity.class);
        intent.putExtra(PhotoPreviewActivity.EXTRA_PHOTO_LIST_KEY, PhotoPreviewActivity.putPhotoList(photos));
        ActivityController<PhotoPreviewActivity> controller = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup();

        controller.recreate();

        assertFalse(controller.get().isFinishing());
        assertTrue(controller.get().findViewById(R.id.photo_browse_view).getVisibility() == View.VISIBLE);
    }
}
