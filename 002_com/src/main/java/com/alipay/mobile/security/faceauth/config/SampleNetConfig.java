/*
 * Extends ActionNetConfig with a raw, untyped list of sample modes.
 */
package com.alipay.mobile.security.faceauth.config;

import java.util.List;

public class SampleNetConfig extends ActionNetConfig {
    private List samplemodes;

    public SampleNetConfig() {
        // Stays null until setSamplemodes is called, so getSamplemodes returns null before then.
        this.samplemodes = null;
    }

    public List getSamplemodes() {
        return this.samplemodes;
    }

    public void setSamplemodes(List list) {
        this.samplemodes = list;
    }
}
