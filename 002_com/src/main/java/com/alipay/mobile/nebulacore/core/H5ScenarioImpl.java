/*
 * Holds a named scenario whose data is an H5PrefData built from the same name. Because setName
 * rebuilds that data, renaming replaces any object given through setData.
 */
package com.alipay.mobile.nebulacore.core;

import com.alipay.mobile.h5container.api.H5Data;
import com.alipay.mobile.h5container.api.H5Scenario;
import com.alipay.mobile.nebulacore.data.H5PrefData;

public class H5ScenarioImpl implements H5Scenario {
    
    public static final String TAG = "H5Scenario";
    
    public H5ScenarioImpl(String name) {
        setName(name);
    }
    
    private String name;
    private H5Data data;

    @Override
    public H5Data getData() {
        return data;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setData(H5Data data) {
        this.data = data;
    }

    /**
     * This also swaps in a fresh H5PrefData keyed by the new name.
     */
    public void setName(String name) {
        this.name = name;
        this.data = new H5PrefData(name);
    }
}
