package com.alipay.dexpatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alipay.dexpatch.patch.PatchInfo;
import com.alipay.dexpatch.patch.PatchInfoFactory;
import com.alipay.dexpatch.patch.PatchWorker;
import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;
import com.alipay.dexpatch.util.DPMonitor;
import com.alipay.dexpatch.util.DPSystemUtil;
import com.alipay.dexpatch.util.ThreadUtil;
import com.alipay.dexpatch.util.ToolsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps the dex patches of the app: the patch files under dexpatch/patch, their parsed infos and
 * their prepared workspaces under dexpatch/workspace. It sets itself up on first use with the
 * running application and the host's adapters of the compat package (found by name, so the
 * patch engine doesn't depend on the host): ContextImpl, LoggerImpl, MonitorImpl and the
 * DexPatchBridge that hands it to the host.
 */
public class DexPatchManager {
    private static final String TAG = "DexP.DexPatchManager";
    private static final String COMPAT = "com.alipay.dexpatch.compat.";
    private static final DexPatchManager INSTANCE = new DexPatchManager();

    private Context context;
    private DexPatchContext dpContext = new DefaultDexPatchContext();
    private boolean debuggable;
    private boolean inited;
    /**
     * Known patches, oldest first.
     */
    private final List<PatchInfo> patches = new ArrayList<PatchInfo>();

    public static DexPatchManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the manager up once, with the running application; later calls do nothing.
     */
    public void ensureInit() {
        synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
            if (inited) {
                return;
            }
            try {
                Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (application == null) {
                    DPLogger.w(TAG, "ensureInit: no application yet");
                    return;
                }
                context = (Context) application;
            } catch (Throwable t) {
                DPLogger.printStackTrace(TAG, t, "ensureInit: currentApplication failed");
                return;
            }
            inited = true;
            ApplicationInfo info = context.getApplicationInfo();
            debuggable = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            Object adapter = newCompat("ContextImpl");
            if (adapter instanceof DexPatchContext) {
                dpContext = (DexPatchContext) adapter;
            }
            Object logger = newCompat("LoggerImpl");
            if (logger instanceof DPLogger.DPLoggerImpl) {
                DPLogger.setDPLogImpl((DPLogger.DPLoggerImpl) logger);
            }
            Object monitor = newCompat("MonitorImpl");
            if (monitor instanceof DPMonitor.DPMonitorImpl) {
                DPMonitor.setDPMonitorImpl((DPMonitor.DPMonitorImpl) monitor);
            }
            try {
                Class.forName(COMPAT + "DexPatchBridge").getMethod("setDexPatchManager", Object.class).invoke(null, this);
            } catch (Throwable t) {
                DPLogger.printStackTrace(TAG, t, "ensureInit: no DexPatchBridge");
            }
            deleteRecordedPatchFiles();
            loadPatches();
            DPLogger.i(TAG, "ensureInit: patches=" + patches.size() + ", debuggable=" + debuggable);
        }
    }

    private Object newCompat(String name) {
        try {
            return Class.forName(COMPAT + name).newInstance();
        } catch (Throwable t) {
            DPLogger.printStackTrace(TAG, t, "no " + name);
            return null;
        }
    }

    /**
     * Patch files whose deletion had to wait until they were no longer loaded.
     */
    private void deleteRecordedPatchFiles() {
        Set files = ToolsUtil.getInstance().getPatchFilesToDelete(context);
        if (files == null) {
            return;
        }
        for (Iterator it = files.iterator(); it.hasNext(); ) {
            DPFileUtil.safeDeleteFile(new File((String) it.next()));
        }
        ToolsUtil.getInstance().cleanPatchFilesToDelete(context);
    }

    private void loadPatches() {
        File dir = DPFileUtil.getPatchFileDir(context);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            try {
                patches.add(PatchInfoFactory.getPatchInfo(file));
            } catch (Throwable t) {
                DPLogger.printStackTrace(TAG, t, "loadPatches: bad patch " + file);
                DPFileUtil.safeDeleteFile(file);
            }
        }
        Collections.sort(patches);
    }

    public Context getContext() {
        ensureInit();
        return context;
    }

    public DexPatchContext getDPContext() {
        ensureInit();
        return dpContext;
    }

    public File getPatchWorkDir() {
        ensureInit();
        return DPFileUtil.getPatchWorkspaceDir(context);
    }

    public boolean isDebuggable() {
        ensureInit();
        return debuggable;
    }

    /**
     * Patches go into the application's class loader, which has to be a dex class loader.
     */
    public boolean isSupported() {
        ensureInit();
        return context != null && context.getClassLoader() instanceof dalvik.system.BaseDexClassLoader;
    }

    /**
     * Copies the patch file into the patch dir and takes it in; with prepareNow its modules are
     * prepared at once. False when the file holds no dex patch or can't be read.
     */
    public boolean addPatch(String location, boolean prepareNow) {
        ensureInit();
        if (context == null || location == null) {
            return false;
        }
        File source = new File(location);
        File target = new File(DPFileUtil.getPatchFileDir(context), source.getName());
        try {
            target.getParentFile().mkdirs();
            if (!source.getCanonicalPath().equals(target.getCanonicalPath())) {
                DPFileUtil.copyFileUsingStream(source, target);
            }
            PatchInfo info = PatchInfoFactory.getPatchInfo(target);
            if (!info.hasDexPatch()) {
                DPLogger.w(TAG, "addPatch: no dex patch in " + location);
                DPFileUtil.safeDeleteFile(target);
                return false;
            }
            synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
                patches.add(info);
                Collections.sort(patches);
            }
            if (prepareNow) {
                PatchWorker.preparePatch(info);
            }
            return true;
        } catch (Throwable t) {
            DPLogger.printStackTrace(TAG, t, "addPatch: " + location);
            DPFileUtil.safeDeleteFile(target);
            return false;
        }
    }

    /**
     * True when the file at location is a patch holding dex patches.
     */
    public boolean containDexPatch(String location) {
        try {
            return location != null && PatchInfoFactory.getPatchInfo(new File(location)).hasDexPatch();
        } catch (Throwable t) {
            DPLogger.printStackTrace(TAG, t, "containDexPatch: " + location);
            return false;
        }
    }

    /**
     * Prepares every patch whose modules are not prepared yet; a prepared one is reported at once.
     */
    public void trigPreparePatch() {
        ensureInit();
        List<PatchInfo> current;
        synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
            current = new ArrayList<PatchInfo>(patches);
        }
        for (PatchInfo info : current) {
            PatchWorker.trigPatchPreparation(info);
        }
    }

    /**
     * Loads into the loader the prepared patches of the module that should run in this process.
     * True when one was loaded.
     */
    public boolean loadModulePatch(String moduleName, ClassLoader loader) {
        ensureInit();
        List<PatchInfo> current;
        synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
            current = new ArrayList<PatchInfo>(patches);
        }
        boolean loaded = false;
        String processName = DPSystemUtil.getProcessName();
        for (PatchInfo info : current) {
            if (!info.isEliminated() && info.hasModulePatch(moduleName) && info.shouldRunOnProcess(moduleName, processName)) {
                loaded = PatchWorker.loadModulePatch(info, moduleName, loader) || loaded;
            }
        }
        return loaded;
    }

    /**
     * Drops every patch. A patch loaded in this process is deleted on the next start unless
     * cleanLoading is set; cleanCorrupted also deletes the whole workspace, prepared files of
     * patches no longer known included.
     */
    public void cleanPatches(boolean cleanLoading, boolean cleanCorrupted) {
        cleanPatches(cleanLoading, cleanCorrupted, null);
    }

    /**
     * Like cleanPatches(cleanLoading, cleanCorrupted), for the patch of that file name only when
     * location is not null.
     */
    public void cleanPatches(boolean cleanLoading, boolean cleanCorrupted, String location) {
        ensureInit();
        if (context == null) {
            return;
        }
        String name = location == null ? null : new File(location).getName();
        List<File> workspaceFiles = new ArrayList<File>();
        synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
            for (Iterator<PatchInfo> it = patches.iterator(); it.hasNext(); ) {
                PatchInfo info = it.next();
                File file = info.getFile();
                if (name != null && (file == null || !name.equals(file.getName()))) {
                    continue;
                }
                info.setEliminated(true);
                it.remove();
                Set<String> modules = info.getModuleNames();
                if (modules != null) {
                    for (String module : modules) {
                        workspaceFiles.add(new File(info.getModuleWorkspacePath(module)));
                    }
                }
                if (info.isInUse() && !cleanLoading) {
                    ToolsUtil.getInstance().recordPatchFileToDelete(context, file);
                } else if (file != null) {
                    DPFileUtil.safeDeleteFile(file);
                }
            }
        }
        DPLogger.i(TAG, "cleanPatches(" + cleanLoading + ", " + cleanCorrupted + ", " + location + "): workspaces=" + workspaceFiles.size());
        if (cleanCorrupted) {
            List<File> workspace = new ArrayList<File>();
            workspace.add(DPFileUtil.getPatchWorkspaceDir(context));
            ThreadUtil.getFileExecutor().execute(new PatchWorkspaceDeleteRunnable(this, workspace));
        } else if (location == null) {
            ThreadUtil.getFileExecutor().execute(new WorkspaceFilesDeleteRunnable(this, workspaceFiles));
        } else {
            ThreadUtil.getFileExecutor().execute(new LocationWorkspaceFilesDeleteRunnable(this, workspaceFiles));
        }
    }
}
