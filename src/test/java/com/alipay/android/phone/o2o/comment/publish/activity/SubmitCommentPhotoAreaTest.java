package com.alipay.android.phone.o2o.comment.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity;
import com.alipay.mobile.beehive.plugins.PagePluginsTest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The comment publish page's photo area: its camera gif comes from the app's assets (copied to the
 * cache to be decoded), and its tip, with no configured text, colours characters 9 to 13 of the
 * bundle's tip string.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class SubmitCommentPhotoAreaTest {
    @Test
    public void thePhotoAreaShowsItsGifAndItsTip() throws Exception {
        Boot.signedInHome();
        Bundle publish = new Bundle();
        publish.putString("target", "publishComment");
        publish.putString("shopId", "2015000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000797", publish);
        SubmitCommentActivity page = Robolectric.buildActivity(SubmitCommentActivity.class,
                Boot.nextStartOf(SubmitCommentActivity.class)).setup().get();
        assertTrue(new File(page.getCacheDir(), "camera.gif").length() > 0);
        Spanned tip = (Spanned) page.tipText.getText();
        ForegroundColorSpan[] coloured = tip.getSpans(0, tip.length(), ForegroundColorSpan.class);
        assertEquals(9, tip.getSpanStart(coloured[0]));
        assertEquals(14, tip.getSpanEnd(coloured[0]));
    }

    /** Its add button (the grid's last child) opens the photo picker for up to 9 photos, whose finish button says the page's "Save". */
    @Test
    public void theAddButtonOpensThePhotoPicker() throws Exception {
        Boot.signedInHome();
        Bundle publish = new Bundle();
        publish.putString("target", "publishComment");
        publish.putString("shopId", "2015000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000797", publish);
        SubmitCommentActivity page = Robolectric.buildActivity(SubmitCommentActivity.class,
                Boot.nextStartOf(SubmitCommentActivity.class)).setup().get();
        page.imageGrid.getChildAt(page.imageGrid.getChildCount() - 1).performClick();
        Intent picker = Boot.nextStartOf(PhotoSelectActivity.class);
        assertEquals(9, picker.getIntExtra("maxSelect", 0));
        assertEquals("O2O_comment_small", picker.getStringExtra("businessId"));
        Activity select = Robolectric.buildActivity(PhotoSelectActivity.class, picker).setup().get();
        assertEquals("Save", ((TextView) select.findViewById(R.id.bt_finish)).getText().toString());
    }

    /** Picking a tenth photo shows the page's own limit message. */
    @Test
    public void aPickPastTheLimitShowsThePagesMessage() throws Exception {
        Boot.signedInHome();
        Robolectric.buildContentProvider(TenPhotos.class).create("media");
        Bundle publish = new Bundle();
        publish.putString("target", "publishComment");
        publish.putString("shopId", "2015000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000797", publish);
        SubmitCommentActivity page = Robolectric.buildActivity(SubmitCommentActivity.class,
                Boot.nextStartOf(SubmitCommentActivity.class)).setup().get();
        page.imageGrid.getChildAt(page.imageGrid.getChildCount() - 1).performClick();
        Activity select = Robolectric.buildActivity(PhotoSelectActivity.class, Boot.nextStartOf(PhotoSelectActivity.class)).setup().get();
        GridView grid = (GridView) select.findViewById(R.id.gv_photo);
        long end = System.currentTimeMillis() + 10000;
        while (grid.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            grid.performItemClick(grid.getChildAt(0), i, i);
        }
        assertEquals("At most 9 photos", ((TextView) select.findViewById(R.id.empty_tips)).getText().toString());
    }

    /** The phone's media store, holding ten photos. */
    public static class TenPhotos extends PagePluginsTest.Album {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; !uri.getPath().contains("video") && i < 10; i++) {
                cursor.addRow(new Object[]{"/sdcard/DCIM/p" + i + ".jpg", i, 640, 480, 0, 1000L, "Camera"});
            }
            return cursor;
        }
    }
}
