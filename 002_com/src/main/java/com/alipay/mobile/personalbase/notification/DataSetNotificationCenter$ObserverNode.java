/*
 * Stores content observers in a tree with one level for the uri authority and one level per path
 * segment. addObserver walks or creates a child for each segment and keeps the observer on the
 * node where the segments run out. collectObserverCalls follows a changed uri down that same path
 * and returns ObserverCall records rather than invoking anyone. removeObserver deletes matching
 * entries and prunes nodes left empty. Nodes hold no lock of their own; the service synchronizes
 * on the root around each of these calls.
 */
package com.alipay.mobile.personalbase.notification;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;

public final class DataSetNotificationCenter$ObserverNode
{
    private ArrayList children;
    /**
     * Entries registered on exactly this node's uri; nothing stops the same observer from
     * appearing twice.
     */
    private ArrayList observers;
    private String segment;

    public DataSetNotificationCenter$ObserverNode(String segment)
    {
        this.children = new ArrayList();
        this.observers = new ArrayList();
        this.segment = segment;
    }

    private static int getSegmentCount(Uri uri)
    {
        if (uri == null)
            return 0;
        return 1 + uri.getPathSegments().size();
    }

    // Segment 0 is the authority, the following ones are the path segments.
    private static String getSegment(Uri uri, int index)
    {
        String str = null;
        if (uri != null)
        {
            if (index == 0)
                str = uri.getAuthority();
            else
                str = (String)uri.getPathSegments().get(index - 1);
        }
        return str;
    }

    /**
     * Each entry adds a call when leaf is true, that is, when this node is the changed uri or lies
     * below it; otherwise only entries with notifyForDescendants add one. Leaf becomes selfChange.
     */
    private void collectObservers(boolean leaf, ArrayList calls)
    {
        int i = this.observers.size();
        for (int j = 0; j < i; j++)
        {
            ObserverEntry entry = (ObserverEntry)this.observers.get(j);
            if ((leaf) || ((!leaf) && (entry.notifyForDescendants)))
                calls.add(new DataSetNotificationCenter.ObserverCall(this, entry.observer, leaf));
        }
    }

    final void addObserver(Uri uri, int index, DataContentObserver observer, boolean notifyForDescendants)
    {
        if (index == getSegmentCount(uri))
        {
            this.observers.add(new ObserverEntry(this, observer, notifyForDescendants));
            return;
        }
        String str = getSegment(uri, index);
        if (str == null)
        {
            Exception exception = new IllegalArgumentException("Invalid Uri (" + uri + ") used for observer");
            SocialLogger.error("pb", exception);
            return;
        }
        int i = this.children.size();
        int j = 0;
        DataSetNotificationCenter$ObserverNode child = null;
        while (true)
            if (j < i)
            {
                child = (DataSetNotificationCenter$ObserverNode)this.children.get(j);
                if (child.segment.equals(str))
                {
                    child.addObserver(uri, index + 1, observer, notifyForDescendants);
                    return;
                }
                j++;
            }
            else
            {
                DataSetNotificationCenter$ObserverNode newChild = new DataSetNotificationCenter$ObserverNode(str);
                this.children.add(newChild);
                newChild.addObserver(uri, index + 1, observer, notifyForDescendants);
                return;
            }
    }

    // Past the end of the uri every descendant is notified; otherwise only the matching child is followed.
    public final void collectObserverCalls(Uri uri, int index, ArrayList calls)
    {
        String segment = null;
        int i = getSegmentCount(uri);
        if (index >= i)
        {
            collectObservers(true, calls);
        }
        else
        {
            segment = getSegment(uri, index);
            collectObservers(false, calls);
        }
        int k = this.children.size();
        for (int m = 0; m < k; m++)
        {
            DataSetNotificationCenter$ObserverNode child = (DataSetNotificationCenter$ObserverNode)this.children.get(m);
            if ((segment == null) || (child.segment.equals(segment)))
            {
                child.collectObserverCalls(uri, index + 1, calls);
                // Child segments are unique, so the walk stops after the first match.
                if (segment != null)
                    return;
            }
        }
    }

    // Returns true when this node has neither children nor observers left.
    public final boolean removeObserver(DataContentObserver observer)
    {
        int i = this.children.size();
        for (int j = 0; j < i; j++)
        {
            if (((DataSetNotificationCenter$ObserverNode)this.children.get(j)).removeObserver(observer))
            {
                // Stepping j and i back keeps the loop on the element that slid into the removed
                // slot.
                this.children.remove(j);
                j--;
                i--;
            }
        }
        int k = this.observers.size();
        for (int m = 0; m < k; m++)
        {
            // Entries are compared by identity, and only the first match on this node is removed.
            if (((ObserverEntry)this.observers.get(m)).observer == observer)
            {
                this.observers.remove(m);
                break;
            }
        }
        return (this.children.size() == 0) && (this.observers.size() == 0);
    }
}
