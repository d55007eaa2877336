/*
 * Applies one SyncMessage to the payee screen. msgData is parsed as a JSON array whose items carry
 * a "pl" string, which is parsed again into a PayeeSyncInfo. State "0" refreshes the encrypted
 * URLs, "0" and "2" record the entry, and "1" marks a completed payment. A one-item message can
 * vibrate and play the floating notice; larger batches only update syncDataSet and refresh the
 * list once.
 */
package com.alipay.mobile.payee.ui;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.model.PayeeSyncInfo;
import com.alipay.mobile.payee.util.ViewUtils;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class SyncMessageTask implements Runnable {
    final PayeeQRActivity activity;
    final SyncMessage message;

    SyncMessageTask(PayeeQRActivity activity, SyncMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // The container is hidden and the header restyled before parsing, so this happens even
        // when the message then carries nothing.
        this.activity.bizContainer.setVisibility(View.GONE);
        this.activity.screenShotLayout.setBackgroundResource(R.drawable.payee_round_corner_white_bg_top);
        this.activity.headerSpace.setBackgroundColor(this.activity.getResources().getColor(R.color.color_fbfbfb));

        final JSONArray jsonArray = JSON.parseArray(this.message.msgData);
        // null means msgData held no array to parse; an empty array carries nothing to apply.
        if (jsonArray == null || jsonArray.isEmpty()) {
            return;
        }

        final int size = jsonArray.size();
        // Batches of two or more update the list without animation and refresh it once. One-item
        // arrays take the single path below.
        if (size > 1) {
            // Limits the URL refresh to one call per batch, even when several items report state
            // "0".
            boolean refreshed = false;
            for (int i = 0; i < size; i++) {
                final JSONObject msg = jsonArray.getJSONObject(i);
                final String payload = msg.getString("pl");

                PayeeSyncInfo syncInfo = null;
                try {
                    // A bad payload is logged and skipped rather than ending the rest of the
                    // batch.
                    syncInfo = JSON.parseObject(payload, PayeeSyncInfo.class);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(PayeeQRActivity.logTag, "JSON.parseObject@onSyncReceived", e);
                }

                if (syncInfo == null) {
                    // 防御式编程，避免 NPE 造成进程退出
                    continue;
                }

                final String state = StringUtils.defaultString(syncInfo.state);
                switch (state) {
                    case "0":
                        if (!refreshed) {
                            // 码云过期后刷新
                            this.activity.refreshEncryptedUrls();
                            refreshed = true;
                        }
                        break;
                    case "2":
                        break;
                    // Completed payments are stored directly and skip the merge below; a batch
                    // plays no animation.
                    case "1":
                        this.activity.syncDataSet.addOrUpdate(syncInfo);
                        continue;
                    // Unknown states, including a null state turned into an empty string, are
                    // dropped.
                    default:
                        // ignored
                        continue;
                }

                // 只有状态 0 和 2 会走到这里
                if (!this.activity.syncDataSet.contains(syncInfo.payerSessionId)) {
                    // New sessions are added. An existing one is overwritten only when its stored
                    // state is not "1", so an entry counted in the total keeps that state; stored
                    // "1" followed by incoming "2" stays "1".
                    this.activity.syncDataSet.add(syncInfo);
                } else {
                    final PayeeSyncInfo local = this.activity.syncDataSet.getSyncInfo(syncInfo.payerSessionId);
                    if (!"1".equals(local.state)) {
                        this.activity.syncDataSet.update(syncInfo);
                    }
                }
            }
            // One list refresh and one total recompute cover the whole batch.
            this.activity.adapter.notifyDataSetChanged();
            this.activity.updateTotalMoney();
            return;
        }

        final JSONObject msg = jsonArray.getJSONObject(0);
        final String payload = msg.getString("pl");
        PayeeSyncInfo syncInfo = null;
        try {
            syncInfo = JSON.parseObject(payload, PayeeSyncInfo.class);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(PayeeQRActivity.logTag, "JSON.parseObject@onSyncReceived", e);
        }

        if (syncInfo == null) {
            // 防御式编程，避免 NPE 造成进程退出
            return;
        }

        final String state = StringUtils.defaultString(syncInfo.state);
        switch (state) {
            // Case "0" has no break and falls through into "2", so an expired entry refreshes the
            // URLs and is also stored and shown.
            case "0":
                // 码云过期后刷新
                this.activity.refreshEncryptedUrls();
            case "2":
                this.activity.syncDataSet.addOrUpdate(syncInfo);
                this.activity.adapter.notifyDataSetChanged();
                break;
            case "1":
                // 收款成功时振动提示
                try {
                    // The vibrator is looked up once and cached on the activity, where
                    // VibrateStopListener cancels it. Any failure is ignored and the update
                    // continues.
                    if (this.activity.vibrator == null) {
                        this.activity.vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    if (this.activity.vibrator != null) {
                        this.activity.vibrator.vibrate(1000L);
                    }
                } catch (Throwable e) {
                    // ignored
                }
                // The boolean from addOrUpdate picks the path: true only refreshes the list, while
                // false plays the floating notice for this session's row.
                if (this.activity.syncDataSet.addOrUpdate(syncInfo)) {
                    this.activity.adapter.notifyDataSetChanged();
                } else {
                    final int index = this.activity.syncDataSet.indexOf(syncInfo.payerSessionId);
                    // The head image is requested as an 80 dp square, converted to pixels for this
                    // screen.
                    final int diameter = DensityUtil.dip2px(this.activity, 80.0f);
                    this.activity.multimediaImageService.loadImage(
                            syncInfo.payerHeadUrl,
                            this.activity.payerHeadImage,
                            this.activity.getResources().getDrawable(R.drawable.payee_account_icon),
                            diameter,
                            diameter,
                            "personal_payee");
                    this.activity.floatingLayerText.setText(this.activity.getResources()
                            .getString(R.string.payee_symbol) + syncInfo.amount);
                    final Animation flAnim = new AlphaAnimation(0.0f, 1.0f);
                    flAnim.setInterpolator(new DecelerateInterpolator());
                    // 渐变时间
                    flAnim.setDuration(200);
                    // 循环播放 0 就是只放一次
                    flAnim.setRepeatCount(0);
                    // 结束时回到开始状态
                    flAnim.setFillAfter(false);
                    // When this 200 ms fade ends, PayAnimationListener moves the image toward the
                    // row at index.
                    flAnim.setAnimationListener(new PayAnimationListener(this.activity, index));
                    // Both floating layers take the screenshot layout's height before they are
                    // shown.
                    ViewUtils.setViewsHeight(this.activity.screenShotLayout.getHeight(), new View[]{this.activity.floatingLayerLayout, this.activity.floatingLayerImageLayout});
                    this.activity.floatingLayerLayout.setVisibility(View.VISIBLE);
                    this.activity.floatingLayerImageLayout.setVisibility(View.VISIBLE);
                    this.activity.floatingLayerLayout.startAnimation(flAnim);
                }
                break;
            default:
                // ignored
                break;
        }

        // Every one-item path with a parsed payload reaches this total update, including unknown
        // states.
        this.activity.updateTotalMoney();
    }
}
