/*
 * Stand-in for the marker on the map of the map SDK of another maker (not served here). Only the members the
 * project calls.
 */
package com.amap.api.maps2d.model;

import java.util.ArrayList;

public final class Marker {
    private static int nextId;

    private final String id;
    private final ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
    private LatLng position;
    private String title;
    private String snippet;
    private Object object;
    private boolean visible = true;
    private boolean infoWindowShown;
    private float rotateAngle;
    private boolean removed;

    public Marker(MarkerOptions options) {
        synchronized (Marker.class) {
            this.id = "Marker" + (nextId++);
        }
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        if (options.icon != null) {
            icons.add(options.icon);
        }
    }

    public void destroy() {
        remove();
        icons.clear();
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return icons;
    }

    public String getId() {
        return id;
    }

    public Object getObject() {
        return object;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    public void setIcon(BitmapDescriptor icon) {
        icons.clear();
        if (icon != null) {
            icons.add(icon);
        }
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Without a drawn map there is no screen projection, so the geographic position stays. */
    public void setPositionByPixels(int x, int y) {
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        infoWindowShown = !removed && visible;
    }
}
