/*
 * Click handler that passes every tap to the owning PageFooterDelegate's goSearch, which opens the
 * classify page.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.view.View;

class FooterSearchClickListener implements View.OnClickListener{

    final PageFooterDelegate owner;
    FooterSearchClickListener(PageFooterDelegate pageFooterDelegate){
        this.owner=pageFooterDelegate;
    }

    @Override
    public void onClick(View view) {
        owner.goSearch();
    }
}
