/*
 * Callback interface that receives a ViewHolder through onHolderUpdate.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

public interface HolderCallback {
    void onHolderUpdate(ViewHolder viewHolder);
}
