package com.alipay.mobile.beehive.capture.modle;

/**
 * One colour filter offered by the filter panel; the camera view is told its id when it is
 * chosen.
 */
public class Filter {
    public int filterId;

    public Filter() {
    }

    public Filter(int filterId) {
        this.filterId = filterId;
    }
}
