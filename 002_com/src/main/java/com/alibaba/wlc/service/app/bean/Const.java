package com.alibaba.wlc.service.app.bean;

/**
 * Empty interface; the constant groups such as Const$ScanFlag are declared as separate Const$
 * types.
 */
public interface Const {
}
