/*
 * Holds an ordered list of modules; copy builds a new section with a new list of module copies.
 */
package com.alipay.android.widgets.asset.model;

import java.util.ArrayList;
import java.util.List;

public class WealthHomeSection {
    private List<WealthHomeModule> modules;

    public WealthHomeSection copy() {
        WealthHomeSection mNew = new WealthHomeSection();

        // A null list stays null in the copy. Each element must be non-null, because copy is
        // called on it.
        if (modules != null) {
            mNew.modules = new ArrayList<WealthHomeModule>();
            for (WealthHomeModule module : modules) {
                mNew.modules.add(module.copy());
            }
        }

        return mNew;
    }

    public List<WealthHomeModule> getModules() {
        return modules;
    }

    /**
     * Stores the given list by reference, so later changes by the caller show here.
     */
    public void setModules(List<WealthHomeModule> modules) {
        this.modules = modules;
    }
}
