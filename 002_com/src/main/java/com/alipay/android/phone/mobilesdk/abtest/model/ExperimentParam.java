package com.alipay.android.phone.mobilesdk.abtest.model;

/**
 * One key/value parameter of an experiment, as the client keeps it (CommonUtil copies it from the
 * RPC's ExperimentParam).
 */
public class ExperimentParam {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Equal when key and value are equal; two nulls count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExperimentParam that = (ExperimentParam) o;
        if (key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }
        return value != null ? value.equals(that.value) : that.value == null;
    }

    public int hashCode() {
        return (key != null ? key.hashCode() : 0) * 31 + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "ExperimentParam{key='" + key + "', value='" + value + "'}";
    }
}
