package com.alipay.mobile.security.gesture;

import java.io.Serializable;

public class GestureConfigDBItem implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized items readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1;
    private String            data;
    private String            udrtif;

    public String getData() {
        return this.data;
    }

    public String getUdrtif() {
        return this.udrtif;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setUdrtif(String udrtif) {
        this.udrtif = udrtif;
    }
}
