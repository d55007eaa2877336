package com.alipay.android.render.engine.log.exposure;

import java.util.Map;

/**
 * Value holder with getters only, describing one spm call: page object, spm id, object id, params
 * and a type code. SpmTrackerManager.dispatchEvent maps the type code to a call: 1 click, 2
 * expose, 3 to 6 page create, resume, pause and destroy.
 */
public class SpmTrackerEvent {

    private Object page;
    private String spmId;
    private String obId;
    private Map params;

    private String extra;

    private int type;

    public SpmTrackerEvent(Object page, String spmId, String obId, Map params, int type) {
        this.page = page;
        this.spmId = spmId;
        this.obId = obId;
        this.params = params;
        this.type = type;
    }

    public Object getPage() {
        return page;
    }

    public String getSpmId() {
        return spmId;
    }

    public String getObId() {
        return obId;
    }

    public Map getParams() {
        return params;
    }

    public String getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }
}
