/*
 * Handles a tap on a displayed egg GIF: it removes the GIF view from its frame layout, opens the
 * group's URL through the schema jump utility, then records a click event carrying the egg's
 * keyword and name.
 */
package com.alipay.mobile.egg.displayer;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.multimedia.widget.APMGifView;

import java.util.HashMap;
import java.util.Map;

/**
 * 彩蛋点击监听
 *
 */
final class EggViewClickListener implements OnClickListener {
    final APMGifView gifView;
    final FrameLayout layout;
    final EggEffectGroup group;
    final AbsEggsEffectDisplayer displayer;

    EggViewClickListener(AbsEggsEffectDisplayer absEggsEffectDisplayer, APMGifView aPMGifView, FrameLayout frameLayout, EggEffectGroup eggEffectGroup) {
        this.displayer = absEggsEffectDisplayer;
        this.gifView = aPMGifView;
        this.layout = frameLayout;
        this.group = eggEffectGroup;
    }

    public final void onClick(View aView) {
        // Removal is skipped when either view is missing, but the jump and tracking below still
        // run.
        if (this.gifView != null && this.layout != null) {
            this.layout.removeView(this.gifView);
        }
        JumpUtil.processSchema(this.group.url);
        Map hashMap = new HashMap();
        // Without a data model the click is still tracked, with an empty parameter map.
        if (this.group.eggDataModel != null) {
            hashMap.put("keyword", this.group.eggDataModel.keyword);
            hashMap.put("name", this.group.eggDataModel.eggName);
        }
        // The click is attributed to whichever activity is on top when the tap happens, under a
        // fixed tracking identifier and the SocialChat tag.
        SpmTracker.click(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get(), "a21.b2135.c8605.d15304", "SocialChat", hashMap);
    }
}
