/*
 * Groups the ScanParameter entries of one scan request with its mode, flag bits and priority;
 * params stays null until addToParams creates it.
 */
package com.alibaba.wlc.service.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口定义：扫描请求
 */
public class ScanRequest implements Cloneable {
    /**
     * 扫描模式，@see Const.ScanMode
     */
    public Const.ScanMode mode;

    /**
     * scan flag
     */
    public int flag;

    /**
     * priority
     */
    public int priority;

    /**
     * 整个请求的参数
     */
    public List params;

    public ScanRequest() {
    }

    /**
     * Static, and answers 0 for a request whose params list was never created.
     */
    public static int getParamsSize(ScanRequest r) {
        return r.params == null ? 0 : r.params.size();
    }

    public void addToParams(ScanParameter s) {
        if (this.params == null) {
            this.params = new ArrayList();
        }

        this.params.add(s);
    }

    @Override
    public ScanRequest clone() throws CloneNotSupportedException {
        ScanRequest d = (ScanRequest) super.clone();
        ArrayList p = null;
        if (this.params != null) {
            // Each parameter is cloned into a new list, so changing a copy's parameter fields
            // leaves the original's untouched; a null list stays null in the copy.
            p = new ArrayList(this.params.size());

            for (Object param : this.params) {
                ScanParameter s = (ScanParameter) param;
                p.add(s.clone());
            }
        }

        d.params = p;
        return d;
    }
}
