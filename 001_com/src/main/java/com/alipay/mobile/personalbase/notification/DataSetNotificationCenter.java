/*
 * Keeps observers in a tree keyed by content uri: an unnamed root, authorities on the next level,
 * then one level per path segment. addObserver walks or grows the tree along a uri and stores an
 * entry on its last node. collectObservers walks a changed uri and gathers ObserverCall records.
 * removeObserver deletes an observer and prunes branches left empty. The tree has no locking of
 * its own, so callers must serialize every access.
 */
package com.alipay.mobile.personalbase.notification;

import android.net.Uri;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;

public class DataSetNotificationCenter {
    /**
     * Root of the tree, visited with index 0, so its children hold authorities; the service also
     * uses it as its lock object.
     */
    final ObserverNode rootNode = new ObserverNode("");

    public DataSetNotificationCenter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * One pending delivery; notifyDescendants here records whether the changed uri was fully
     * consumed when the node was reached, not the flag the observer registered with.
     */
    public static final class ObserverCall {
        final ObserverNode node;
        final DataContentObserver observer;
        final boolean notifyDescendants;

        ObserverCall(ObserverNode observerNode, DataContentObserver dataContentObserver, boolean notifyDescendants) {
            this.node = observerNode;
            this.observer = dataContentObserver;
            this.notifyDescendants = notifyDescendants;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    // Tree node for one uri segment: the authority on the first level, then the path segments.
    public static final class ObserverNode {
        private String segment;
        private ArrayList<ObserverNode> children = new ArrayList<>();
        private ArrayList<ObserverEntry> observers = new ArrayList<>();

        /**
         * An observer registered on this node; its flag decides whether changes below this node
         * reach it.
         */
        private final class ObserverEntry {
            public final DataContentObserver observer;
            public final boolean notifyDescendants;

            public ObserverEntry(DataContentObserver dataContentObserver, boolean notifyDescendants) {
                this.observer = dataContentObserver;
                this.notifyDescendants = notifyDescendants;
                if (Boolean.FALSE) {
                    ClassVerifier.class.toString();
                }
            }
        }

        private static int uriDepth(Uri uri) {
            if (uri == null) {
                return 0;
            }
            return uri.getPathSegments().size() + 1;
        }

        private static String getSegment(Uri uri, int index) {
            if (uri != null) {
                if (index == 0) {
                    return uri.getAuthority();
                }
                return uri.getPathSegments().get(index - 1);
            }
            return null;
        }

        public ObserverNode(String segment) {
            this.segment = segment;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        /**
         * On nodes above the changed uri, only entries registered with notifyDescendants are
         * taken; at or below it, every entry is taken.
         */
        private void collectCalls(boolean pathConsumed, ArrayList<ObserverCall> calls) {
            int size = this.observers.size();
            for (int i = 0; i < size; i++) {
                ObserverEntry observerEntry = this.observers.get(i);
                if (pathConsumed || (!pathConsumed && observerEntry.notifyDescendants)) {
                    calls.add(new ObserverCall(this, observerEntry.observer, pathConsumed));
                }
            }
        }

        /**
         * Works depth first. A child that reports itself empty is dropped, and the index and size
         * step back so the next child is not skipped. On this node, only the first entry holding
         * the same instance is removed. Returns true when no children or entries remain, which
         * tells the parent to drop this node.
         */
        public final boolean removeObserver(DataContentObserver dataContentObserver) {
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                ObserverNode observerNode = this.children.get(i);
                if (observerNode.removeObserver(dataContentObserver)) {
                    this.children.remove(i);
                    i--;
                    size--;
                }
            }
            size = this.observers.size();
            for (int entryIndex = 0; entryIndex < size; entryIndex++) {
                if (this.observers.get(entryIndex).observer == dataContentObserver) {
                    this.observers.remove(entryIndex);
                    break;
                }
            }
            if (this.children.size() == 0 && this.observers.size() == 0) {
                return true;
            }
            return false;
        }

        public final void collectObservers(Uri uri, int i, ArrayList<ObserverCall> calls) {
            String segment;
            int uriDepth = uriDepth(uri);
            if (i >= uriDepth) {
                segment = null;
                collectCalls(true, calls);
            } else if (i < uriDepth) {
                segment = getSegment(uri, i);
                collectCalls(false, calls);
            } else {
                segment = null;
            }
            int size = this.children.size();
            for (int childIndex = 0; childIndex < size; childIndex++) {
                ObserverNode child = this.children.get(childIndex);
                // While segments remain, only the child equal to the next segment is followed, and
                // the loop stops there; addObserver never makes two siblings with the same
                // segment. Once the uri is used up, every child is followed.
                if (segment == null || child.segment.equals(segment)) {
                    child.collectObservers(uri, i + 1, calls);
                    if (segment != null) {
                        return;
                    }
                }
            }
        }

        /**
         * Descends one segment per level, reusing a child with an equal segment or appending a new
         * one, then stores the entry on the last node. Registering the same observer twice at one
         * uri gives two entries.
         */
        final void addObserver(Uri uri, int i, DataContentObserver dataContentObserver, boolean notifyDescendants) {
            ObserverNode observerNode = this;
            nodeLoop:
            while (i != uriDepth(uri)) {
                String segment = getSegment(uri, i);
                // getSegment gives null at index 0 for a uri without an authority; such a uri is
                // logged and nothing is registered.
                if (segment == null) {
                    SocialLogger.error("pb", new IllegalArgumentException("Invalid Uri (" + uri + ") used for observer"));
                    return;
                }
                int size = observerNode.children.size();
                for (int childIndex = 0; childIndex < size; childIndex++) {
                    ObserverNode child = observerNode.children.get(childIndex);
                    if (child.segment.equals(segment)) {
                        i++;
                        observerNode = child;
                        continue nodeLoop;
                    }
                }
                ObserverNode newChild = new ObserverNode(segment);
                observerNode.children.add(newChild);
                i++;
                observerNode = newChild;
            }
            observerNode.observers.add(observerNode.new ObserverEntry(dataContentObserver, notifyDescendants));
        }
    }
}
