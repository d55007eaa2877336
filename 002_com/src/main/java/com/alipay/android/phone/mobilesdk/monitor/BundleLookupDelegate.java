/*
 * Resolves a fully qualified class name to a bundle name by walking a package-segment tree held by
 * a ClassToBundleHandler, which is loaded on demand before each lookup. The Tianyan logging side
 * reaches this lookup through the CommonSimpleDelegate interface.
 */
package com.alipay.android.phone.mobilesdk.monitor;

import com.alipay.mobile.logmonitor.analysis.ClassToBundleHandler;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;

final class BundleLookupDelegate implements TianyanLoggingDelegator.CommonSimpleDelegate {
    final MonitorContextImpl monitorContext;
    final ClassToBundleHandler bundleHandler;

    BundleLookupDelegate(MonitorContextImpl monitorcontextimpl, ClassToBundleHandler classtobundlehandler) {
        super();
        monitorContext = monitorcontextimpl;
        bundleHandler = classtobundlehandler;
    }

    public final void acceptTimeTicksMadly() {
    }

    /**
     * Returns the bundleName of the deepest matching node. A missing segment yields the current
     * node's name, and a childless node yields its own name. It returns null for empty input, an
     * empty tree, or a final segment whose node still has children. For example, "a.b.C" walks
     * root→"a"→"b" and then looks up "_C"; if "b" has no "_C" child, the "b" node's bundleName is
     * returned.
     */
    public final String getBundleByClass(String classname) {
        ClassToBundleHandler handler = this.bundleHandler;
        if (classname == null || classname.length() == 0) {
            return null;
        }
        handler.loadIfNeeded();
        if (handler.root == null || handler.root.children == null) {
            return null;
        }
        ClassToBundleHandler.Node current = handler.root;
        int start = 0;
        // Walk the package tree segment by segment; the simple class name is keyed with a leading '_'
        while (true) {
            int end = classname.indexOf('.', start);
            boolean last;
            if (end < 0) {
                end = classname.length();
                last = true;
            } else {
                last = false;
            }
            String segment = classname.substring(start, end);
            int next = end + 1;
            if (last) {
                segment = new StringBuilder("_").append(segment).toString();
            }
            ClassToBundleHandler.Node node = (ClassToBundleHandler.Node) current.children.get(segment);
            if (node == null) {
                return current.bundleName;
            }
            if (node.children == null) {
                return node.bundleName;
            }
            if (last) {
                return null;
            }
            current = node;
            start = next;
        }
    }
}
