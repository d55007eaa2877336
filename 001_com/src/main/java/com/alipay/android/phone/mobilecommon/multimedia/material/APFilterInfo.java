package com.alipay.android.phone.mobilecommon.multimedia.material;

/**
 * One colour filter of the video camera: its id, the cloud id of its icon and its short name as
 * shown under the icon. Filled from the filter config's JSON.
 */
public class APFilterInfo {
    public String filterId;
    public String iconId;
    public String shortCut;

    @Override
    public String toString() {
        return "APFilterInfo{filterId=" + filterId + ", iconId=" + iconId + ", shortCut=" + shortCut + "}";
    }
}
