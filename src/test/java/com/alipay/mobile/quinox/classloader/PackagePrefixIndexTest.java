package com.alipay.mobile.quinox.classloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.bundle.bytedata.ByteDataBundle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The bundles found for a class are those exporting any package that holds it. */
public class PackagePrefixIndexTest {
    private final Map<String, Bundle> bundles = new HashMap<String, Bundle>();

    private void export(String name, String pkg) {
        bundles.put(name, new Bundle(new ByteDataBundle()).setName(name).setExportPackages(Arrays.asList(pkg)));
    }

    private PackagePrefixIndex index() {
        BundleManager manager = (BundleManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BundleManager.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return "getBundleByName".equals(method.getName()) ? bundles.get(args[0]) : null;
                    }
                });
        return new PackagePrefixIndex(manager, bundles.keySet());
    }

    @Test
    public void classBelowAnExportedPackageFindsItsBundleWhenSiblingsAreExportedToo() {
        export("a", "com.a");
        export("b", "com.a.b");
        export("c", "com.a.c");

        List found = index().findBundlesByClassName("com.a.d.X");

        assertNotNull(found);
        assertTrue(found.contains(bundles.get("a")));
    }

    @Test
    public void classInANestedPackageAlsoFindsTheBundleOfTheOuterPackage() {
        export("a", "com.a");
        export("aa", "com.a.a");
        export("ab", "com.a.b");

        List found = index().findBundlesByClassName("com.a.b.X");

        assertTrue(found.contains(bundles.get("ab")));
        assertTrue(found.contains(bundles.get("a")));
    }

    @Test
    public void classInANestedPackageFindsItsBundlePastASiblingPackage() {
        export("x", "a");
        export("y", "b");
        export("z", "c");
        export("ab", "com.a.b");
        export("aba", "com.a.b.a");
        export("abc", "com.a.b.c");

        List found = index().findBundlesByClassName("com.a.b.c.X");

        assertTrue(found.contains(bundles.get("abc")));
        assertTrue(found.contains(bundles.get("ab")));
    }
}
