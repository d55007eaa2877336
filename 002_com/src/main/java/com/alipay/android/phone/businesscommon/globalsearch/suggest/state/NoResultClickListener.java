/*
 * Click handler covering the whole no-result page; a tap asks the page to refresh its current
 * content.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest.state;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;

final class NoResultClickListener implements View.OnClickListener {
    final NoResultState owner;

    NoResultClickListener(NoResultState owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        ((BaseSearchFragment) this.owner).controller.getPage().refreshCurrent();
    }
}
