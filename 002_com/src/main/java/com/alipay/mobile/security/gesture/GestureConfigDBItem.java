/*
 * Database row persisted with ORMLite that stores a string payload under the key udrtif. It is
 * Serializable with a fixed version id of 1.
 */
package com.alipay.mobile.security.gesture;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class GestureConfigDBItem implements Serializable {
    private static final long serialVersionUID = 1;
    @DatabaseField
    private String            data;
    /**
     * id = true makes udrtif the primary key, so items with the same udrtif map to one row.
     */
    @DatabaseField(id = true)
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
