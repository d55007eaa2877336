/*
 * Feeds the sub list from a block system built over the inherited delegates manager and an Env
 * from HomeBlockDealer. process handles the templates and returns a flag; setData then loads the
 * parsed blocks into the inherited item list and rebinds, so it follows process and runs on the UI
 * thread.
 */
package com.lorrezo.android.o2ohome.category;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.o2o.o2ocommon.block.O2OBlockSystem;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.mist.api.Env;

import java.util.List;

/**
 * 副列表的适配器
 * <p/>
 */
public class SubCategoryAdapter extends BlockSystemAdapter {

    private O2OBlockSystem blockSystem;

    boolean mDownloadResult = false;

    Env mEnv = HomeBlockDealer.getBlockConfig();

    public SubCategoryAdapter(Activity activity) {
        blockSystem = new O2OBlockSystem(activity, mEnv, mDelegatesManager);

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        // Passes the screen width in dp minus 82 as screen_width; a 1080 px screen at density 3
        // gives 360 − 82 = 278.
        blockSystem.putEnvParam("screen_width", (metrics.widthPixels / metrics.density) - 82f);
    }

    public boolean process(List templates, List dynamics) {

        blockSystem.processInWorker(templates, dynamics, false, new BlockSystem.BlockSystemCallback() {
            @Override
            public void afterDownloadTemplate(boolean downloadResult) {
                mDownloadResult = downloadResult;
            }
        });

        // Returns mDownloadResult as it stands when processInWorker returns; it starts false and
        // only afterDownloadTemplate sets it.
        return mDownloadResult;
    }

    public void setData() {
        mItems.clear();
        mItems.addAll(blockSystem.parseInUI());
        notifyDataSetChanged();
    }
}
