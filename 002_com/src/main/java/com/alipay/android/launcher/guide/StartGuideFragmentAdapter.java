/*
 * Supplies the guide pages to the ViewPager: the constructor builds every StartGuideFragment up
 * front with the shared listeners, and getItem hands them out by position. Type 1 takes resIds,
 * and any other type takes resIds2.
 */
package com.alipay.android.launcher.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View.OnClickListener;

import com.alipay.android.tablauncher.R;

import java.util.ArrayList;
import java.util.List;

public class StartGuideFragmentAdapter extends FragmentPagerAdapter {
    private List fragments;
    /**
     * Both arrays end with guide_qianbao, the only page on which StartGuideFragment wires an enter
     * button.
     */
    private int[] resIds = new int[] { R.layout.guide_1,
            R.layout.guide_2, R.layout.guide_qianbao };
    private int[] resIds2 = new int[] { R.layout.guide_1,
            R.layout.guide_2, R.layout.guide_qianbao  };

    public StartGuideFragmentAdapter(FragmentManager fragmentManager,
                                     OnClickListener startListener,
                                     OnClickListener cancelListener, int type) {
        super(fragmentManager);
        fragments = new ArrayList();
        if (type == 1) {
            for (int i = 0; i < resIds.length; i++) {
                fragments.add(StartGuideFragment.newInstance(resIds[i],
                    startListener, cancelListener));
            }
        } else {
            for (int i = 0; i < resIds2.length; i++) {
                fragments.add(StartGuideFragment.newInstance(resIds2[i],
                    startListener, cancelListener));
            }
        }
    }

    /**
     * Clears each page's image background; StartGuideActivity calls this from onDestroy.
     */
    public void destroy() {
        for (int i = 0; i < fragments.size(); i++) {
            ((StartGuideFragment) fragments.get(i)).destoryView();
        }

    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        // Counts resIds for either type, so resIds2 must keep the same length or getItem would go
        // past the end of the list.
        return resIds.length;
    }

}
