package com.alipay.mobile.beehive.template.model;

/**
 * One step of a result page's flow list, as FlowView shows it: the step's icon and its main and
 * secondary lines of text.
 */
public class ResultFlow {
    /** Drawable resource id of the step's icon. */
    public int iconId;
    public String mainInfo;
    public String secondaryInfo;
}
