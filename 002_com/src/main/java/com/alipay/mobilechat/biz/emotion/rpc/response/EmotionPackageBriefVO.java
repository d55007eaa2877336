/*
 * Summary of one emotion package: display name, ids, price text, short description, icon
 * reference, numeric state and flag, creation time text and an optional score. The getter and
 * setter pairs read and write the public fields directly, with no checks, so both routes always
 * see the same value. gmtCreate and score have no accessors and are reached only through the
 * fields.
 */
package com.alipay.mobilechat.biz.emotion.rpc.response;

import com.alipay.mobilechat.biz.emotion.rpc.ToString;

import java.io.Serializable;

public class EmotionPackageBriefVO extends ToString implements Serializable {

    public String          name;
    public String          packageId;
    public String          packageFid;
    /**
     * The price is kept as text, and this class never parses it.
     */
    public String          price;
    public String          shortDesc;
    public String          iconFid;
    public int             state;
    public String          gmtCreate;
    /**
     * Boxed, so it stays null when never set, whereas state and flag default to 0.
     */
    public Integer         score;
    public int             flag;

	public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getIconFid() {
        return iconFid;
    }

    public void setIconFid(String iconFid) {
        this.iconFid = iconFid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageFid() {
        return packageFid;
    }

    public void setPackageFid(String packageFid) {
        this.packageFid = packageFid;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
