/*
 * Runs the parsed conditions upward from each view a layout traversal visits, via
 * Selector.findTargetViewByConditions, and appends each target found to the list Selector.select
 * passed in. A non-null spm filters twice: by the visited view's track tag, then by the target's
 * universal spm.
 */
package com.alipay.android.phone.o2o.maya;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.maya.util.ViewUtil;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.List;

class Selector$ConditionProcessor implements LayoutTraversal$Processor {
    private static boolean DEBUG;
    private List mConditions;
    private List<View> mResult;
    private String mSpm;

    Selector$ConditionProcessor(String spm, List conditions, List result) {
        mSpm = spm;
        mConditions = conditions;
        mResult = result;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean process(View view) {
        if (mSpm != null) {
            String tag = TrackIntegrator.getInstance().getViewTag(view);
            // Tag and spm must be prefixes of one another in some direction: with spm a.b, tags a
            // and a.b.c pass while x is rejected; an empty tag never rejects.
            if (!TextUtils.isEmpty(tag) && !mSpm.startsWith(tag) && !tag.startsWith(mSpm)) {
                return false;
            }
        }
        View target = Selector.findTargetViewByConditions(view, mConditions);
        if (target != null) {
            if (!TextUtils.isEmpty(mSpm)) {
                String spm = ViewUtil.getUniversalSpm(target);
                if (spm != null && spm.startsWith(mSpm)) {
                    mResult.add(target);
                }
            } else {
                mResult.add(target);
            }
        }
        return true;
    }
}
