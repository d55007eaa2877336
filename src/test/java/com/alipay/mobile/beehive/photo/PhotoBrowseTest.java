package com.alipay.mobile.beehive.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.ui.PhotoBrowseActivity;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Photos handed to the photo service's browser open its preview screen: the screen's photo browse
 * view is laid out from the beehive bundle (package 0x38) and pages through the photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoBrowseTest {
    @Test
    public void browsePhotoOpensThePreviewPagingThroughThePhotos() throws Exception {
        Boot.program();
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        photos.add(new PhotoInfo("/sdcard/a.jpg"));
        photos.add(new PhotoInfo("/sdcard/b.jpg"));
        PhotoService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PhotoService.class.getName());
        service.browsePhoto(null, photos, new Bundle(), null);
        Intent started = Boot.nextStartOf(PhotoBrowseActivity.class);
        PhotoBrowseActivity screen = Robolectric.buildActivity(PhotoBrowseActivity.class, started).setup().get();

        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_base_app);
        assertTrue(pager.isShown());
        assertEquals(2, pager.getAdapter().getCount());
    }
}
