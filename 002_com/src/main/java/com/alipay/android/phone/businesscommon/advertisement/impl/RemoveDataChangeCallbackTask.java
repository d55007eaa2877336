/*
 * Removes the sync data-change callback for a space code from the owner's map.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

final class RemoveDataChangeCallbackTask implements Runnable{
    final String spaceCode;
    final AdvertisementServiceImpl owner;

    RemoveDataChangeCallbackTask(AdvertisementServiceImpl owner, String spaceCode) {
        this.owner = owner;
        this.spaceCode = spaceCode;
    }

    @Override
    public void run() {
        // A missing key, or a key stored with a null value, skips the remove. Both cases leave the
        // map as it was.
        if (owner.syncDataChangeCallBackMap.get(spaceCode) != null) {
            owner.syncDataChangeCallBackMap.remove(spaceCode);
        }
    }
}
