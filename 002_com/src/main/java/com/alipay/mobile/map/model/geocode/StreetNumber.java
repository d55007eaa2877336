package com.alipay.mobile.map.model.geocode;

import java.io.Serializable;

/**
 * The street and door number of an address.
 */
public class StreetNumber implements Serializable, Cloneable {
    private String street;
    private String number;
    private String direction;
    private float distance;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    @Override
    public StreetNumber clone() {
        try {
            return (StreetNumber) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
