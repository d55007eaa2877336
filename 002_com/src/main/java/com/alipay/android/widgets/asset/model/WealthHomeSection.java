package com.alipay.android.widgets.asset.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Groups a list of WealthHomeModule entries into one section of the wealth home screen. It offers
 * a copy that duplicates each module and a string form for logging.
 */
public class WealthHomeSection {
    private List<WealthHomeModule>	modules;

    /**
     * A null module list stays null in the copy; otherwise a new list gets a copy of each module,
     * so list edits don't reach the original, though the extInfos maps are still shared.
     */
    public WealthHomeSection copy() {
        WealthHomeSection section = new WealthHomeSection();

        if (this.modules != null) {
            section.modules = new ArrayList();
            Iterator iterator = this.modules.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                WealthHomeModule module = (WealthHomeModule)iterator.next();

                section.modules.add(module.copy());
            }

        }

        return section;
    }

    public List<WealthHomeModule> getModules() {
        return this.modules;
    }

    public void setModules(List<WealthHomeModule> modules) {
        this.modules = modules;
    }

    /**
     * A null list gives an empty string; for example, two modules print as {appId=a ...}{appId=b
     * ...}.
     */
    public String toString() {
        if (this.modules == null) {
            return "";
        }
        Iterator iterator = this.modules.iterator();

        String str = "";
        while (iterator.hasNext()) {
            WealthHomeModule module = (WealthHomeModule)iterator.next();
            str = str + "{" + module.toString() + "}";
        }

        return str;
    }

}
