package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alipay.mobile.beehive.capture.activity.CaptureActivity;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity;
import com.alipay.mobile.beehive.photo.ui.VideoPreviewEditActivity;
import com.alipay.mobile.beehive.plugins.PagePluginsTest;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcontactsdk.contact.ui.ContactMainPageActivity;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.OptionsDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;
import com.alipay.mobile.socialtimelinesdk.ui.TPPublishmentActivity_;
import com.eg.android.AlipayGphone.Boot;

import java.util.Collections;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * An app asks the timeline publish service for its text-and-picture page with topics on: the page
 * opens with its text box and topic panel (timeline bundle, 0x1c) and the emotion panel it embeds.
 * In picture mode it opens the photo picker with its options.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the social config keeps the first start's config service
public class TextPicturePublishTest {
    static final SocialSdkTimelinePublishService.PublishmentListener LISTENER = new SocialSdkTimelinePublishService.PublishmentListener() {
        public void publishendClose(int sendStatus) {
        }

        public boolean needClosePage(Activity currentActivity) {
            return true;
        }

        public void TPPublishmentListener(SocialMediaMessage message) {
        }
    };

    @Test
    public void thePublishPageOpensWithItsPanels() throws Exception {
        Boot.program();
        Boot.signIn();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.startApp(null, "20000186", null);
        Robolectric.buildActivity(ContactMainPageActivity.class, Boot.nextStartOf(ContactMainPageActivity.class)).setup();
        Bundle params = new Bundle();
        params.putBoolean("selectTopic", true);
        SocialSdkTimelinePublishService service = context.getExtServiceByInterface(SocialSdkTimelinePublishService.class.getName());
        service.startTextPicturePublishment(context.findTopRunningApp(), "publishModeText", params, LISTENER);
        Intent started = Boot.nextStartOf(TPPublishmentActivity_.class);
        TPPublishmentActivity_ page = Robolectric.buildActivity(TPPublishmentActivity_.class, started).setup().get();

        assertTrue(page.findViewById(R.id.life_upload_edit).isShown());
        assertTrue(page.findViewById(R.id.topic_data_layout) != null);
    }

    /**
     * In picture mode the page opens the photo picker with its take-photo entry and without the
     * original-photo row; the entry opens the capture screen for the timeline, whose picture is the pick.
     */
    @Test
    public void thePickerTakesAPhotoForThePage() throws Exception {
        Boot.program();
        Activity picker = pickerOfPictureMode();
        assertFalse(picker.findViewById(com.alipay.mobile.beehive.R.id.ll_select_original_photo).isShown());
        picker.findViewById(com.alipay.mobile.beehive.R.id.ll_camera).performClick();
        Intent capture = Boot.nextStartOf(CaptureActivity.class);
        assertEquals(MultiCleanTag.ID_TIMELINE, capture.getStringExtra("businessId"));
        Activity camera = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(4).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!picker.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(picker.isFinishing());
    }

    /** With videos allowed by the config, a picked video goes to the cut page before the page gets it. */
    @Test
    public void aPickedVideoGoesToTheCutPage() throws Exception {
        Boot.program();
        Robolectric.buildContentProvider(PagePluginsTest.Album.class).create("media");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().<ConfigService>findServiceByInterface(ConfigService.class.getName())
                .saveConfigs(Collections.singletonMap("ENABLE_PICK_VIDEO_IN_ALBUM", "true"));
        Activity picker = pickerOfPictureMode();
        GridView grid = (GridView) picker.findViewById(com.alipay.mobile.beehive.R.id.gv_photo);
        long end = System.currentTimeMillis() + 10000;
        while (grid.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        picker.findViewById(com.alipay.mobile.beehive.R.id.bt_finish).performClick();
        Intent cut = Boot.nextStartOf(VideoPreviewEditActivity.class);
        assertTrue(picker.isFinishing());
        assertFalse(Robolectric.buildActivity(VideoPreviewEditActivity.class, cut).setup().get().isFinishing());
    }

    /** Taking back a like on a feed removes the like alone: the user's comment on it stays. */
    @Test
    public void unlikingAFeedKeepsTheCommentOnIt() throws Exception {
        Boot.program();
        Boot.signIn();
        OptionsDaoOp options = (OptionsDaoOp) UserIndependentCache.getCacheObj(OptionsDaoOp.class);
        options.saveSingleOption(option("c1", Options.TYPE_REPLY), false);
        options.saveSingleOption(option("p1", Options.TYPE_LIKE), false);

        options.deletePraise("f1", "LFC", "t", "2088000000000001");

        List left = options.getAllOptionByFeedid("f1", "LFC", "t");
        assertEquals(1, left.size());
        assertEquals("c1", ((Options) left.get(0)).clientOptionId);
    }

    private static Options option(String id, int type) {
        Options option = new Options();
        option.clientOptionId = id;
        option.optionType = type;
        option.bizNo = "f1";
        option.sceneCode = option.cardSceneCode = "LFC";
        option.bizType = option.cardBizType = "t";
        option.userId = "2088000000000001";
        return option;
    }

    /** Opens the publish page in picture mode, which opens the photo picker. */
    private static Activity pickerOfPictureMode() throws Exception {
        Boot.signIn();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.startApp(null, "20000186", null);
        Robolectric.buildActivity(ContactMainPageActivity.class, Boot.nextStartOf(ContactMainPageActivity.class)).setup();
        SocialSdkTimelinePublishService service = context.getExtServiceByInterface(SocialSdkTimelinePublishService.class.getName());
        service.startTextPicturePublishment(context.findTopRunningApp(), "publishModePicture", new Bundle(), LISTENER);
        Robolectric.buildActivity(TPPublishmentActivity_.class, Boot.nextStartOf(TPPublishmentActivity_.class)).setup();
        return Robolectric.buildActivity(PhotoSelectActivity.class, Boot.nextStartOf(PhotoSelectActivity.class)).setup().get();
    }
}
