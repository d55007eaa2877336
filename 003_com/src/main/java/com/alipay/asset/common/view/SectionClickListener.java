/*
 * Click handler that binds one section view to one module when it is built, so each click passes
 * that same module back to the section view's handleClick.
 */
package com.alipay.asset.common.view;

import android.view.View;

import com.alipay.android.widgets.asset.model.WealthHomeModule;

final class SectionClickListener implements View.OnClickListener {
    final WealthHomeModule module;
    final PersonCenterSectionView sectionView;

    SectionClickListener(PersonCenterSectionView personCenterSectionView, WealthHomeModule wealthHomeModule) {
        this.sectionView = personCenterSectionView;
        this.module = wealthHomeModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.sectionView.handleClick(this.module);
    }
}
