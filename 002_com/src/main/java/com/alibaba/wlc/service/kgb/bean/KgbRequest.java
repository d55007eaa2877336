/*
 * Risk-control request carrying gps, cell and wifi strings, a full-scan flag and lists of SMS, URL
 * and app parameters, plus the extras map inherited from BaseRequest. clone copies each of the
 * three lists element by element, so a copy's parameters can be changed without touching the
 * original's. A null list stays null in the copy.
 */
package com.alibaba.wlc.service.kgb.bean;

import com.alibaba.wlc.service.bean.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口定义：风控请求参数
 */
public class KgbRequest extends BaseRequest implements Cloneable {
    /**
     * 全盘扫描标志
     */
    public boolean fullScan;
    /**
     * gps参数
     */
    public String gps;
    /**
     * cell参数
     */
    public String cell;
    /**
     * Wifi参数
     */
    public String wifi;
    /**
     * 短信参数
     */
    public List smses;
    /**
     * url参数
     */
    public List urls;
    /**
     * app参数
     */
    public List apps;

    public KgbRequest() {
    }

    @Override
    public KgbRequest clone() throws CloneNotSupportedException {
        KgbRequest d = (KgbRequest) super.clone();
        ArrayList a = null;
        if (this.apps != null) {
            a = new ArrayList(this.apps.size());

            for (Object app : this.apps) {
                // Every element must be an AppParameter or this cast throws ClassCastException;
                // the same holds for urls and smses below.
                AppParameter p = (AppParameter) app;
                a.add(p.clone());
            }
        }

        d.apps = a;
        ArrayList u = null;
        if (this.urls != null) {
            u = new ArrayList(this.urls.size());

            for (Object url : this.urls) {
                UrlParameter p = (UrlParameter) url;
                u.add(p.clone());
            }
        }

        d.urls = u;
        Object s = null;
        if (this.smses != null) {
            s = new ArrayList(this.smses.size());

            for (Object sms : this.smses) {
                SmsParameter p = (SmsParameter) sms;
                ((List) s).add(p.clone());
            }
        }

        d.smses = (List) s;
        return d;
    }
}
