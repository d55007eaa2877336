/*
 * Groups the patch names from a PatchInfo by the module each belongs to, putting host-dex patches
 * under "host", and caches each module's class loader type from the DexPatchContext. All grouping
 * happens once in the constructor, so later changes to the PatchInfo are not reflected.
 * getModuleWorkspaceVersion turns a module's patch IDs into an MD5 string.
 */
package com.alipay.dexpatch.patch;

import android.text.TextUtils;

import com.alipay.dexpatch.DexPatchContext;
import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PatchContextInfo {
    private PatchInfo patchInfo;
    private DexPatchContext dexPatchContext;
    /**
     * Raw maps: module name to a HashSet of patch names, and module name to an Integer class
     * loader type; after initModules both hold the same key set.
     */
    private Map moduleToPatchNames;
    private Map moduleClassLoaderTypes;

    PatchContextInfo(PatchInfo info, DexPatchContext context) {
        this.patchInfo = info;
        this.dexPatchContext = context;

        moduleToPatchNames = new HashMap();
        moduleClassLoaderTypes = new HashMap();

        initModules();
    }

    /**
     * Patches whose module name resolves to null or empty are dropped and appear in no module. The
     * class loader lookup runs only for modules that kept at least one patch.
     */
    private void initModules() {
        Set patchNames = this.patchInfo.getPatchNames();
        if (patchNames == null || patchNames.size() <= 0) {
            DPLogger.e("DexP.PatchContextInfo", "got patchNames null!!!");
        } else {
            Iterator moduleNameIterator = patchNames.iterator();

            while (moduleNameIterator.hasNext()) {
                String patchName = (String) moduleNameIterator.next();

                String moduleName;
                if (patchInfo.isHostDex(patchName)) {
                    moduleName = "host";
                } else {
                    moduleName = dexPatchContext.getModuleName(patchName);
                }

                if (!TextUtils.isEmpty(moduleName)) {
                    Set patchNameSet = (Set) this.moduleToPatchNames.get(moduleName);
                    if (null == patchNameSet) {
                        patchNameSet = new HashSet();
                        this.moduleToPatchNames.put(moduleName, patchNameSet);
                    }

                    patchNameSet.add(patchName);
                }
            }

            moduleNameIterator = this.moduleToPatchNames.keySet().iterator();

            while (moduleNameIterator.hasNext()) {
                String moduleName = (String) moduleNameIterator.next();
                int classLoaderType = this.dexPatchContext.getClassLoaderType(moduleName);
                this.moduleClassLoaderTypes.put(moduleName, classLoaderType);
            }

        }
    }

    /**
     * Meant for names returned by getModuleNames; for any other name get returns null, and
     * unboxing that null throws NullPointerException.
     */
    public int getModuleCLType(String moduleName) {
        return (Integer) this.moduleClassLoaderTypes.get(moduleName);
    }

    /**
     * Returns a live key-set view of the map, not a copy.
     */
    public Set getModuleNames() {
        return this.moduleToPatchNames.keySet();
    }

    public Set getModulePatchNames(String moduleName) {
        return (Set) this.moduleToPatchNames.get(moduleName);
    }

    /**
     * Concatenates the module's patch IDs with no separator, in the HashSet's iteration order, and
     * returns their MD5; e.g. IDs a1 and b2 hash "a1b2" or "b2a1", in whichever order the set
     * yields them. When nothing was appended, for example for an unknown module, it hashes the
     * PatchInfo time instead.
     */
    public String getModuleWorkspaceVersion(String moduleName) {
        Set patchNameSet = (Set) this.moduleToPatchNames.get(moduleName);
        StringBuilder patchIds = new StringBuilder();
        if (null != patchNameSet) {
            Iterator patchNameIterator = patchNameSet.iterator();

            while (patchNameIterator.hasNext()) {
                String patchName = (String) patchNameIterator.next();
                patchIds.append(this.patchInfo.getPatchID(patchName));
            }
        }

        String md5;
        if (patchIds.length() <= 0) {
            DPLogger.i("DexP.PatchContextInfo", "getModuleWorkspaceVersion: got no patchIds, use mPatchInfo.getTime()");
            md5 = DPFileUtil.getMD5(String.valueOf(this.patchInfo.getTime()));
        } else {
            md5 = DPFileUtil.getMD5(patchIds.toString());
        }

        return md5;
    }

    public boolean hasModule(String moduleName) {
        Set moduleNames = this.moduleToPatchNames.keySet();
        return moduleNames.size() > 0 ? moduleNames.contains(moduleName) : false;
    }
}
