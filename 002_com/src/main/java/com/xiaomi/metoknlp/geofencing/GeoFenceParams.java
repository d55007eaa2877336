package com.xiaomi.metoknlp.geofencing;

/**
 * Holds one fence's addFence arguments together with the owning service. All fields are public and
 * mutable.
 */
final class GeoFenceParams {
    public String category;
    public double latitude;
    public String alertMessage;
    public long expiration;
    public double longitude;
    public float radius;
    public String fenceId;
    final GeofencingService service;

    public GeoFenceParams(GeofencingService service,double latitude, double longitude, float radius, long expiration, String fenceId, String category, String alertMessage) {
        this.service = service;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expiration = expiration;
        this.fenceId = fenceId;
        this.category = category;
        this.alertMessage = alertMessage;
    }
}
