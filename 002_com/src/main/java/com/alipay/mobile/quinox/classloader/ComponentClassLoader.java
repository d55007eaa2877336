/*
 * Acts as a fallback class loader that holds back lookups until a multidex install has finished. A
 * static block fills the shared PatternUtil.sPattern with package prefixes, and findClass fails at
 * once for any name that PatternUtil.pattern accepts. For other names, the first findClass call
 * waits on the installer's waitForInstallMultiDex, clears installPending, retries through the
 * parent chain and logs how long the wait took. Every later call then throws
 * ClassNotFoundException.
 */
package com.alipay.mobile.quinox.classloader;

import com.alipay.mobile.quinox.ClassLoaderInstaller;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.PatternUtil;
import com.alipay.mobile.quinox.utils.PatternUtil.PatternData;
import com.alipay.mobile.quinox.utils.TraceLogger;

public class ComponentClassLoader extends ClassLoader {
    private boolean installPending = true;
    private ClassLoaderInstaller installer;

    static {
        // This replaces the global PatternUtil.sPattern when the class initializes, so every other
        // user of PatternUtil sees these prefixes from then on.
        PatternUtil.sPattern = new PatternData();
        // 不检查这些包名前缀
        PatternUtil.sPattern.addPrefixPattern("android.");
        PatternUtil.sPattern.addPrefixPattern("java");
        PatternUtil.sPattern.addPrefixPattern("dalvik.");
        PatternUtil.sPattern.addPrefixPattern("org.w3c.");
        PatternUtil.sPattern.addPrefixPattern("de.robv.android.xposed");
        PatternUtil.sPattern.addPrefixPattern("junit.");
        PatternUtil.sPattern.addPrefixPattern("org.apache.");
        PatternUtil.sPattern.addPrefixPattern("org.xml");
        PatternUtil.sPattern.addPrefixPattern("org.json.");
        PatternUtil.sPattern.addPrefixPattern("com.android.org.");
        PatternUtil.sPattern.addPrefixPattern("kangvip.");
        PatternUtil.sPattern.addPrefixPattern("common.");

        //support-v7不能被跳过
        PatternUtil.sPattern.addNotPrefixPattern("android.support.v7");
    }

    public ComponentClassLoader(ClassLoaderInstaller installer, ClassLoader parent) {
        super(parent);
        this.installer = installer;
    }

    @Override
    protected Class findClass(String name) throws ClassNotFoundException {
        Class clazz = null;
        if (PatternUtil.pattern(name)) {
            throw new ClassNotFoundException("ComponentClassLoader failed to findClass(" + name + ")\r\n");
        } else {
            // The lock is on the class, not the instance, so only one thread at a time waits for
            // the install. If waitForInstallMultiDex throws, installPending stays true and the
            // next call waits again.
            synchronized (ComponentClassLoader.class) {
                if (installPending) {
                    TraceLogger.w("ComponentClassLoader", new RuntimeException("ComponentClassLoader.loadClass(" + name + "), go to waitForInstallMultiDex().\r\n"));
                    long beginTime = System.currentTimeMillis();
                    installer.waitForInstallMultiDex();
                    installPending = false;
                    // This lookup asks the parent first. If the parent still lacks the class,
                    // ClassLoader.loadClass calls findClass here again, and that call now throws
                    // because installPending is already false.
                    clazz = super.loadClass(name, false);
                    RuntimeException runtimeException = new RuntimeException("ComponentClassLoader.findClass(" + name + "), clazz=" + clazz + ", waitForInstallMultiDex() cost " + (System.currentTimeMillis() - beginTime) + " ms.");
                    MonitorLogger.apm("Quinox", "ComponentClassLoader", runtimeException, null);
                } else {
                    throw new ClassNotFoundException("ComponentClassLoader failed to findClass(" + name + ")\r\n");
                }
            }
        }
        return clazz;
    }
}
