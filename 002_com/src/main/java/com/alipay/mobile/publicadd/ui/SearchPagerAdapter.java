/*
 * Supplies the three pages of the search activity: position 0 is the recommendation list, 1 the
 * new-service list, and any other position the category list. Each fragment is created on first
 * request and then reused. Its arguments and callback are set before it is first returned. The
 * callbacks reach back to the activity through this adapter's activity field.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

public final class SearchPagerAdapter extends FragmentPagerAdapter {
    PublicSearchActivity activity;
    private PublicItemListFragment recommendFragment;
    private OfficialMarketFragment newServiceFragment;
    private CategoryListFragment2 categoryFragment;
    /**
     * Used only to read the empty-list tip strings.
     */
    Context context;

    public SearchPagerAdapter(PublicSearchActivity publicSearchActivity, FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.recommendFragment = null;
        this.newServiceFragment = null;
        this.categoryFragment = null;
        this.activity = publicSearchActivity;
        this.context = context;
    }

    @Override
    public final Fragment getItem(int i) {
        // The recommendation page uses type "003" and view id addServiceView, with needDeplayLoad
        // false. The new-service page sets that flag true.
        if (i == 0) {
            if (this.recommendFragment == null) {
                this.recommendFragment = new PublicItemListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("recommendType", "003");
                bundle.putString("currentViewId", "addServiceView");
                bundle.putString("noRecommendTips", this.context.getString(StringIds.recommend_empty_label));
                bundle.putBoolean("needDeplayLoad", false);
                this.recommendFragment.setArguments(bundle);
                this.recommendFragment.setCallback(new RecommendListCallback(this));
            }
            return this.recommendFragment;
        } else if (i == 1) {
            if (this.newServiceFragment == null) {
                this.newServiceFragment = new OfficialMarketFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("recommendType", "002");
                bundle2.putString("currentViewId", "newServiceView");
                bundle2.putString("noRecommendTips", this.context.getString(StringIds.new_empty_label));
                bundle2.putBoolean("needDeplayLoad", true);
                this.newServiceFragment.setArguments(bundle2);
                this.newServiceFragment.setCallback(new ServiceListCallback(this));
            }
            return this.newServiceFragment;
        } else {
            if (this.categoryFragment == null) {
                this.categoryFragment = new CategoryListFragment2();
                this.categoryFragment.clickHandler = new CategoryClickHandler(this);
            }
            return this.categoryFragment;
        }
    }

    @Override
    public final int getCount() {
        return 3;
    }
}
