/*
 * Parses a patch archive's META-INF/PATCH.MF manifest and answers questions about the patches it
 * holds. init() sorts main attributes by name suffix into per-name maps (process lists, configs,
 * types, IDs, host-dex flags), then drops every name whose type is not "dexpatch". setPatchFile
 * must come before init(), and init() or copyInfo() must come before the queries and compareTo,
 * which read those maps and the time. Module-level queries go through a lazily built
 * PatchContextInfo. Lifecycle is kept as a bitmask of preparing, in-use and eliminated flags, plus
 * a per-module prepared map.
 */
package com.alipay.dexpatch.patch;

import android.text.TextUtils;

import com.alipay.dexpatch.DexPatchContext;
import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * @Description: to access patch details and contents.
 */
public class PatchInfo implements Comparable<com.alipay.dexpatch.patch.PatchInfo> {
    /**
     * Each status value is its own bit, combined in status; NONE is zero and means no flag is set.
     */
    public static final int STATUS_NONE_MASK = 0;
    public static final int STATUS_PREPARING_MASK = 1;
    public static final int STATUS_IN_USE_MASK = 2;
    public static final int STATUS_ELIMINATED_MASK = 4;
    private String patchName;
    private File patchFile;
    private Date time;
    private Future prepareFuture;
    private PatchContextInfo contextInfo;

    /**
     * For example, preparing and in-use together give 1 | 2 = 3, and each isX method tests only
     * its own bit.
     */
    private int status = STATUS_NONE_MASK;

    /**
     * patch name to running processes.
     */
    private Map<String, List<String>> runningProcesses = new HashMap<String, List<String>>();

    // patch name to configs
    private Map<String, Map<String, String>> configs = new HashMap<String, Map<String, String>>();

    // patch name to patch type
    private Map<String, String> patchTypes;

    // patch name to patch id
    private Map<String, String> patchIds;

    // patch name to host dex file tag
    private Map<String, Boolean> hostDexFlags;

    // module name to flag, if the module has already been prepared
    private Map<String, Boolean> modulePrepared;

    public PatchInfo() {
        patchTypes = new HashMap<String, String>();
        patchIds = new HashMap<String, String>();
        hostDexFlags = new HashMap<String, Boolean>();

        // Unlike the other maps this one is concurrent, so puts and gets from several threads need
        // no outside lock.
        modulePrepared = new ConcurrentHashMap<String, Boolean>();
    }

    /**
     * Assumes src ends with suffix; each caller passes only a name that has just passed endsWith,
     * e.g. "core-Configs" minus "-Configs" gives "core".
     */
    private static String removeSuffix(String src, String suffix) {
        return src.substring(0, src.length() - suffix.length());
    }

    /**
     * Orders by the manifest Created-Time; time stays null until init or copyInfo, so comparing an
     * unfilled instance throws NullPointerException.
     */
    public int compareTo(com.alipay.dexpatch.patch.PatchInfo another) {
        return time.compareTo(another.getTime());
    }

    /**
     * Copies name, time and the five per-name maps but not patchFile, status, prepareFuture,
     * contextInfo or modulePrepared, so the copy starts with its own lifecycle state. putAll
     * copies references, so process lists and inner config maps are shared with the source.
     */
    public void copyInfo(PatchInfo srcPatchInfo) {
        patchName = srcPatchInfo.patchName;
        time = srcPatchInfo.time;

        runningProcesses.putAll(srcPatchInfo.runningProcesses);
        configs.putAll(srcPatchInfo.configs);
        patchTypes.putAll(srcPatchInfo.patchTypes);
        patchIds.putAll(srcPatchInfo.patchIds);
        hostDexFlags.putAll(srcPatchInfo.hostDexFlags);
    }

    /**
     * get configs of specified patch.
     */
    public Map<String, String> getConfigs(String moduleName) {
        // Keys are the prefixes of "-Configs" attributes; an empty name or an unknown name gives
        // null.
        return TextUtils.isEmpty(moduleName) ? null : configs.get(moduleName);
    }

    public File getFile() {
        return patchFile;
    }

    /**
     * get class loader type of specified module.
     */
    public int getModuleCLType(String moduleName) {
        return getPatchContextInfo().getModuleCLType(moduleName);
    }

    /**
     * get modules that the patch covers.
     */
    public Set<String> getModuleNames() {
        return getPatchContextInfo().getModuleNames();
    }

    public Set<String> getModulePatchNames(String moduleName) {
        return getPatchContextInfo().getModulePatchNames(moduleName);
    }

    public String getModuleWorkspacePath(String moduleName) {
        String moduleVersion = getPatchContextInfo().getModuleWorkspaceVersion(moduleName);
        // Builds the path from the manager's patch work dir, the module name and the workspace
        // version that PatchContextInfo reports for that module.
        return DPFileUtil.getModuleWorkspacePath(DexPatchManager.getInstance().getPatchWorkDir(), moduleName, moduleVersion);
    }

    public PatchContextInfo getPatchContextInfo() {
        // Built at most once per instance, on first call; the lock on this makes concurrent first
        // callers share a single object.
        synchronized (this) {
            if (contextInfo == null) {
                DexPatchContext dpContext = DexPatchManager.getInstance().getDPContext();
                contextInfo = new PatchContextInfo(this, dpContext);
            }
            return contextInfo;
        }
    }

    public String getPatchID(String patchName) {
        return TextUtils.isEmpty(patchName) ? null : patchIds.get(patchName);
    }

    public Set<String> getPatchNames() {
        // Returns the live key view of patchTypes, which after init holds only names typed
        // "dexpatch".
        return patchTypes.keySet();
    }

    public Future getPrepareFuture() {
        return prepareFuture;
    }

    /**
     * get processes which the patch could be loaded into.
     */
    public List<String> getRunningProcesses(String moduleName) {
        return TextUtils.isEmpty(moduleName) ? null : runningProcesses.get(moduleName);
    }

    public Date getTime() {
        return time;
    }

    public boolean hasDexPatch() {
        try {
            for (Map.Entry<String, String> element : patchTypes.entrySet()) {
                // After init, every remaining type is "dexpatch", so this is true whenever at
                // least one patch name survived the filtering.
                boolean equals = "dexpatch".equals(element.getValue());

                if (equals) {
                    return true;
                }
            }
        } catch (Throwable e) {
            DPLogger.printStackTrace("DexP.PatchInfo", e, null);
        }

        return false;
    }

    public boolean hasModulePatch(String moduleName) {
        return getPatchContextInfo().hasModule(moduleName);
    }

    /**
     * Reads the manifest of patchFile and fills the maps. Any failure, checked or not, reaches the
     * caller unwrapped through rethrow.
     */
    public void init() {
        JarFile file = null;
        InputStream inputStream = null;
        try {
            try {
                String attributeName;

                file = new JarFile(patchFile);
                inputStream = file.getInputStream(file.getJarEntry("META-INF/PATCH.MF"));
                Manifest manifest = new Manifest(inputStream);
                Attributes attributes = manifest.getMainAttributes();

                patchName = attributes.getValue("Patch-Name");
                // Parsed with the legacy Date(String) parser, so a missing or unparseable
                // Created-Time makes init throw.
                time = new Date(attributes.getValue("Created-Time"));

                // Each attribute is routed by its suffix, and the prefix becomes the map key: e.g.
                // "core-PatchType: dexpatch" stores patchTypes["core"] = "dexpatch". Names with
                // none of the five suffixes are ignored.
                for (Object elementObject : attributes.keySet()) {
                    Attributes.Name element = (Attributes.Name) elementObject;
                    attributeName = element.toString();

                    if (attributeName.endsWith("-RProcesses")) {
                        // The value is split on commas into a fixed-size list, e.g. "main,:push"
                        // gives ["main", ":push"].
                        List<String> processList = Arrays.asList(attributes.getValue(element).split(","));
                        runningProcesses.put(removeSuffix(attributeName, "-RProcesses"), processList);
                    } else if (attributeName.endsWith("-Configs")) {
                        String moduleName = removeSuffix(attributeName, "-Configs");
                        Map<String, String> patchConfigs = configs.get(moduleName);

                        if (patchConfigs == null) {
                            patchConfigs = new HashMap<String, String>();
                            configs.put(moduleName, patchConfigs);
                        }

                        String attValue = attributes.getValue(element);
                        // Example: "MergeMode-false,Level-2" yields {MergeMode=false, Level=2}. A
                        // group that does not split into exactly two parts on '-', such as "a-b-c"
                        // or "x", is skipped.
                        String[] configGroups = attValue.split(",");
                        for (String configGroup : configGroups) {
                            String[] nameAndValue = configGroup.split("-");
                            if (nameAndValue.length == 2) {
                                patchConfigs.put(nameAndValue[0], nameAndValue[1]);
                            }
                        }
                    } else if (attributeName.endsWith("-PatchType")) {
                        patchTypes.put(removeSuffix(attributeName, "-PatchType"), attributes.getValue(element));
                    } else if (attributeName.endsWith("-PatchID")) {
                        patchIds.put(removeSuffix(attributeName, "-PatchID"), attributes.getValue(element));
                    } else if (attributeName.endsWith("-HostDex")) {
                        String flagString = attributes.getValue(element);
                        // Only the exact string "true" counts; any other value, including a
                        // missing one, stores false.
                        hostDexFlags.put(removeSuffix(attributeName, "-HostDex"), (Boolean) ("true".equals(flagString)));
                    }
                }

                // remove the entries which do not belong to dex patch.
                Set<String> keys = patchTypes.keySet();
                // Names are collected first and removed afterwards, because removing from
                // patchTypes while iterating its key set would throw
                // ConcurrentModificationException.
                Set<String> removes = new HashSet<String>();
                for (String key : keys) {
                    if (!isDexPatch(key)) {
                        removes.add(key);
                    }
                }
                // Clears each non-dexpatch name from all five maps. Names that appear in other
                // maps but have no PatchType entry are not in keys and therefore stay.
                for (String remove : removes) {
                    patchTypes.remove(remove);
                    runningProcesses.remove(remove);
                    configs.remove(remove);
                    patchIds.remove(remove);
                    hostDexFlags.remove(remove);
                }
            } finally {
                if (file != null) {
                    file.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Throwable ex) {
            // rethrow checked exceptions without declaring them
            throw PatchInfo.<RuntimeException>rethrow(ex);
        }
    }

    public boolean isDexPatch(String moduleName) {
        // Empty name gives false; otherwise true only when the stored type is exactly "dexpatch".
        return TextUtils.isEmpty(moduleName) ? false : "dexpatch".equals(patchTypes.get(moduleName));
    }

    public boolean isEliminated() {
        return (status & STATUS_ELIMINATED_MASK) == STATUS_ELIMINATED_MASK;
    }

    public boolean isHostDex(String patchName) {
        if (TextUtils.isEmpty(patchName)) {
            return false;
        } else {
            Boolean flag = hostDexFlags.get(patchName);
            // A name with no HostDex attribute has no entry, so the null check makes it false
            // instead of failing on unboxing.
            return ((flag != null) && flag);
        }
    }

    public boolean isInUse() {
        return (status & STATUS_IN_USE_MASK) == STATUS_IN_USE_MASK;
    }

    /**
     * check whether the module has already been prepared.
     */
    public boolean isModulePrepared(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        } else {
            Boolean flag = modulePrepared.get(moduleName);
            // Modules never passed to setModulePrepared have no entry and count as not prepared.
            return (flag != null) && flag;
        }
    }

    /**
     * True when at least one of the module's patches merges dex files; an empty name or no patch
     * set gives false.
     */
    public boolean isModuleUseMerge(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return false;
        } else {
            Set<String> patches = getModulePatchNames(moduleName);
            if (patches != null) {

                for (String patch : patches) {
                    if (isPatchUseMerge(patch)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * to determine whether the patch needs to merge dex files.
     */
    public boolean isPatchUseMerge(String moduleName) {
        // Merging is the default: it is off only when the name's configs contain MergeMode exactly
        // "false". E.g. {MergeMode=false} gives false, while no configs gives true, as does an
        // empty name.
        if (TextUtils.isEmpty(moduleName)) {
            return true;
        } else {
            Map<String, String> moduleConfigs = getConfigs(moduleName);
            return !((moduleConfigs != null) && "false".equals(moduleConfigs.get("MergeMode")));
        }
    }

    public boolean isPreparing() {
        return (status & STATUS_PREPARING_MASK) == STATUS_PREPARING_MASK;
    }

    public void setEliminated(boolean eliminated) {
        if (eliminated) {
            status |= STATUS_ELIMINATED_MASK;
        } else {
            status &= ~STATUS_ELIMINATED_MASK;
        }
    }

    public void setInUse(boolean inUse) {
        if (inUse) {
            status |= STATUS_IN_USE_MASK;
        } else {
            status &= ~STATUS_IN_USE_MASK;
        }
    }

    public void setModulePrepared(String moduleName, boolean prepared) {
        // Empty names are ignored, matching isModulePrepared, which reports false for them.
        if (!TextUtils.isEmpty(moduleName)) {
            modulePrepared.put(moduleName, prepared);
        }
    }

    public void setPatchFile(File file) {
        patchFile = file;
    }

    /**
     * Sets or clears the PREPARING bit that isPreparing reads.
     */
    public void setPrepareCalled(boolean called) {
        if (called) {
            status |= STATUS_PREPARING_MASK;
        } else {
            status &= ~STATUS_PREPARING_MASK;
        }
    }

    public void setPrepareFuture(Future future) {
        this.prepareFuture = future;
    }

    /**
     * True if any patch of the module may run in processName. A patch with no process list runs
     * only in the process named exactly after the app package. Otherwise a suffix match counts:
     * e.g. processName "com.app:push" matches the entry ":push". The loop does not stop early, and
     * an error in the package-name check is logged and counts as no match.
     */
    public boolean shouldRunOnProcess(String moduleName, String processName) {
        boolean shouldRun = false;

        if (!TextUtils.isEmpty(moduleName) && !TextUtils.isEmpty(processName)) {
            Set<String> patches = getPatchContextInfo().getModulePatchNames(moduleName);

            if ((patches != null) && (patches.size() > 0)) {
                for (String patch : patches) {
                    List<String> dbgDefaultProcesses = runningProcesses.get(patch);

                    if (dbgDefaultProcesses == null) {
                        try {
                            boolean useDefaultProcess = processName.equals(DexPatchManager.getInstance().getContext().getPackageName());
                            if (useDefaultProcess) {
                                shouldRun = true;

                            }
                        } catch (Throwable ex) {
                            DPLogger.printStackTrace("DexP.PatchInfo", ex, "shouldRunOnProcess check error");
                        }
                    } else {
                        for (String process : dbgDefaultProcesses) {
                            if (!TextUtils.isEmpty(process) && processName.endsWith(process)) {
                                shouldRun = true;
                            }
                        }
                    }
                }
            }
        }

        return shouldRun;
    }

    public String toString() {
        // Prints only time, name and file, not the per-name maps or status.
        StringBuilder sb = new StringBuilder("Patch{");
        sb.append("mTime=").append(time);
        sb.append(", mName='").append(patchName).append('\'');
        sb.append(", mFile=").append(patchFile);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The cast to the type variable T is unchecked after erasure, so the original throwable is
     * thrown unchanged even when checked. The RuntimeException return type lets callers write
     * "throw" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
