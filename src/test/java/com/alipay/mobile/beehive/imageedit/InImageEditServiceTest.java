package com.alipay.mobile.beehive.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.beehive.imageedit.service.ImageEditService;
import com.alipay.mobile.beehive.imageedit.service.InImageEditListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.bellaza.inimage.InPhotoEditActivity;
import com.bellaza.inimage.R;
import com.bellaza.inimage.paster.PasterView;
import com.eg.android.AlipayGphone.Boot;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A page edits a picture file: the image edit service, found through the framework, opens the
 * in-image paster editor on that file; the editor, started with that intent from its bundle's
 * resources, shows the picture and its paster panel, and "Done" hands the written file and its
 * bitmap to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InImageEditServiceTest {
    @Test
    public void editImageUseInOpensTheEditorAndReturnsTheEditedFile() throws Exception {
        Boot.program();
        File picture = new File(LauncherApplicationAgent.getInstance().getApplicationContext().getCacheDir(), "in_edit_test.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ImageEditService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ImageEditService.class.getName());
        final Object[] result = new Object[3];
        service.editImageUseIn(Collections.singletonMap("path", picture.getAbsolutePath()), new InImageEditListener() {
            @Override
            public void onResult(boolean isFinish, String outputFilePath, Bitmap bitmap, Map extParams) {
                result[0] = isFinish;
                result[1] = outputFilePath;
                result[2] = bitmap;
            }
        });

        Intent intent = Boot.nextStartedActivity();
        assertEquals(InPhotoEditActivity.class.getName(), intent.getComponent().getClassName());
        InPhotoEditActivity editor = Robolectric.buildActivity(InPhotoEditActivity.class, intent).setup().get();
        Bitmap shown = ((PasterView) editor.findViewById(R.id.in_paster_view)).compose();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.in_paster_panel).getVisibility());

        editor.findViewById(R.id.in_edit_done).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(Boolean.TRUE, result[0]);
        assertTrue(new File((String) result[1]).isFile());
        assertNotNull(result[2]);
        assertEquals(40, ((Bitmap) result[2]).getWidth());
        assertTrue(editor.isFinishing());
    }
}
