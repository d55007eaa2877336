/*
 * Click handler for an item in the app group's bottom section. It installs or launches the item's
 * app through the holder's app utilities, passing the holder's handler and the item's group id,
 * then records a feed click.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.util.SpmLogUtil;

final class BottomItemClickListener implements View.OnClickListener {
    final  ItemInfo info;
    final  AppGroupBottomHolder holder;

     BottomItemClickListener(AppGroupBottomHolder holder, ItemInfo info) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.holder = holder;
        this.info = info;
    }

    public final void onClick(View view) {
        this.holder.appUtils.installOrLaunchApp(this.info.app, this.holder.handler, this.info.groupId, null);
        SpmLogUtil.logFeedClick();
    }
}
