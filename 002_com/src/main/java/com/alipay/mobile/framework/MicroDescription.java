package com.alipay.mobile.framework;

/**
 * What a bundle's MetaInfo declares about one of its components: a name and the class that
 * implements it, and the class loader of the bundle that holds that class.
 */
public class MicroDescription {
    private String mName;
    private String mClassName;
    private ClassLoader mClassLoader;

    public String getName() {
        return mName;
    }

    public MicroDescription setName(String name) {
        this.mName = name;
        return this;
    }

    public String getClassName() {
        return mClassName;
    }

    public MicroDescription setClassName(String className) {
        this.mClassName = className;
        return this;
    }

    /**
     * Null means the class is loaded by the loader that loaded the framework.
     */
    public ClassLoader getClassLoader() {
        return mClassLoader;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.mClassLoader = classLoader;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[name=" + mName + ", className=" + mClassName + "]";
    }
}
