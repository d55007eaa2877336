package com.alipay.mobile.emotion.adapter;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A package row in the downloading view, after its download button was tapped, takes no second
 * tap of that button, in the download list and in the store; and a row recycled for another
 * package keeps that package's view when the first package's install fails.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadingRowTest {
    @Test
    public void aDownloadingRowOfTheDownloadListTakesNoSecondTap() {
        Boot.program();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmotionDownloadListAdapter.ViewHolder holder = new EmotionDownloadListAdapter.ViewHolder();
        holder.emotionDownloadBtn = new APButton(activity);
        holder.emoiDownloadProgress = new APProgressBar(activity);
        holder.emoiDownloadDesc = new View(activity);
        holder.emoiDownloadProgressStatus = new View(activity);
        new EmotionDownloadListAdapter(activity, new ArrayList<EmotionPackageBriefVO>(), null).setDownloadingView(holder, aPackage());
        assertFalse(holder.emotionDownloadBtn.isEnabled());
    }

    @Test
    public void aDownloadingRowOfTheStoreTakesNoSecondTap() {
        Boot.program();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmotionStoreAdapter.ViewHolder holder = new EmotionStoreAdapter.ViewHolder();
        holder.emotionDownloadBtn = new APButton(activity);
        holder.emoiDownloadProgress = new APProgressBar(activity);
        holder.emoiDownloadDesc = new View(activity);
        holder.emoiDownloadProgressStatus = new View(activity);
        new EmotionStoreAdapter(activity, new ArrayList<EmotionPackageBriefVO>(), null).setDownloadingView(holder, aPackage());
        assertFalse(holder.emotionDownloadBtn.isEnabled());
    }

    @Test
    public void aFailedInstallLeavesADownloadListRowRecycledForAnotherPackage() {
        Boot.program();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmotionDownloadListAdapter.ViewHolder holder = new EmotionDownloadListAdapter.ViewHolder();
        holder.emotionDownloadBtn = new APButton(activity);
        holder.emoiDownloadProgress = new APProgressBar(activity);
        holder.emoiDownloadDesc = new View(activity);
        holder.emoiDownloadProgressStatus = new View(activity);
        holder.emotionDownloadFinish = new APImageView(activity);
        EmotionDownloadListAdapter adapter = new EmotionDownloadListAdapter(activity, new ArrayList<EmotionPackageBriefVO>(), null);
        adapter.setDownloadingView(holder, aPackage("200"));
        new EmotionDownloadListAdapter.AddEmotionAsyncTask(adapter, holder, aPackage()).doInBackground();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holder.emotionDownloadBtn.isEnabled());
    }

    @Test
    public void aFailedInstallLeavesAStoreRowRecycledForAnotherPackage() {
        Boot.program();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmotionStoreAdapter.ViewHolder holder = new EmotionStoreAdapter.ViewHolder();
        holder.emotionDownloadBtn = new APButton(activity);
        holder.emoiDownloadProgress = new APProgressBar(activity);
        holder.emoiDownloadDesc = new View(activity);
        holder.emoiDownloadProgressStatus = new View(activity);
        holder.emotionDownloadFinish = new APImageView(activity);
        EmotionStoreAdapter adapter = new EmotionStoreAdapter(activity, new ArrayList<EmotionPackageBriefVO>(), null);
        adapter.setDownloadingView(holder, aPackage("200"));
        adapter.new AddEmotionAsyncTask(holder, aPackage()).doInBackground();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holder.emotionDownloadBtn.isEnabled());
    }

    private static EmotionPackageBriefVO aPackage() {
        return aPackage("100");
    }

    private static EmotionPackageBriefVO aPackage(String packageId) {
        EmotionPackageBriefVO vo = new EmotionPackageBriefVO();
        vo.packageId = packageId;
        return vo;
    }
}
