/*
 * Plain data holder: an open flag, description, icon and follow action.
 */
package com.alipay.android.render.engine.model;

public class ZhxModel {
    public boolean open;
    public String desc;
    public String icon;
    public String followAction;

}
