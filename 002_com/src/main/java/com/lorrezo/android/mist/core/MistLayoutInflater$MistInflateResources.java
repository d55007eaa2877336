/*
 * A Resources copy built from another instance's assets, metrics and configuration. For an id that
 * has no entry, its getResourceEntryName logs the id in hex and returns the fixed name
 * unknown_resource_name instead of throwing. MistLayoutInflater installs it on a context while
 * inflating.
 */
package com.lorrezo.android.mist.core;

import android.content.res.Resources;

import com.lorrezo.android.mist.util.KbdLog;

class MistLayoutInflater$MistInflateResources extends Resources {
    Resources origin;

    public MistLayoutInflater$MistInflateResources(Resources origin) {
        super(origin.getAssets(), origin.getDisplayMetrics(), origin.getConfiguration());
        this.origin = origin;
    }

    @Override
    public String getResourceEntryName(int resource) {
        try {
            return super.getResourceEntryName(resource);
        } catch (Throwable exception) {
            KbdLog.d(new StringBuilder().append("MistInflateResources >> the resourceId 0x").append(Integer.toHexString(resource)).append(" is not exist.").toString());
            return "unknown_resource_name";
        }
    }
}
