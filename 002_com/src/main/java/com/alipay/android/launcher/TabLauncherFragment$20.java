/*
 * A class loader that first delegates to its parent. If that fails, it tries each class loader
 * held by the fragment's XML widget factory in order, skipping the given path class loader. The
 * first loader that returns a class wins, and if none does, a ClassNotFoundException is logged and
 * thrown.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;

class TabLauncherFragment$20 extends ClassLoader {
    final /* synthetic */ TabLauncherFragment this$0;
    final /* synthetic */ ClassLoader val$pathClassLoader;

    TabLauncherFragment$20(TabLauncherFragment tabLauncherFragment, ClassLoader parent, ClassLoader pathClassLoader) {
        super(parent);
        this.this$0 = tabLauncherFragment;
        this.val$pathClassLoader = pathClassLoader;
    }

    @Override // java.lang.ClassLoader
    public Class<?> loadClass(String className) {
        Class<?> cls = null;
        try {
            try {
                // Asks the parent given to the constructor. Its ClassNotFoundException is
                // swallowed so that cls stays null and the fallback search runs.
                cls = super.loadClass(className);
            } catch (ClassNotFoundException e) {
                // fall back to the widget class loaders below
            }
            if (cls == null) {
                Iterator<ClassLoader> it = this.this$0.mXmlWidgetFactory.getClassloaders().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ClassLoader next = it.next();
                    if (next != null) {
                        try {
                            // The path class loader is skipped by identity. An exception from any
                            // other loader is swallowed, so one failing loader does not stop the
                            // search.
                            if (next != this.val$pathClassLoader) {
                                Class<?> loadClass = next.loadClass(className);
                                if (loadClass != null) {
                                    cls = loadClass;
                                    break;
                                }
                                cls = loadClass;
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
            }
            if (cls == null) {
                ClassNotFoundException classNotFoundException = new ClassNotFoundException("TabLauncher ClassLoader class Not Found: " + className);
                LoggerFactory.getTraceLogger().error("TabLauncher", classNotFoundException);
                // This override declares no checked exceptions, so this and any other throwable go
                // through sneakyThrow unchanged.
                throw classNotFoundException;
            }
            return cls;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
