/*
 * Serializable record of one sharing participant: id, display name, icon URI and a LatLonPoint
 * position. Positions are either built from raw coordinates or share a caller's point object.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.map.model.LatLonPoint;

import java.io.Serializable;

public class LocationUserInfo
  implements Serializable
{
  private String iconUri;
  private String id;
  private String name;
  private LatLonPoint point;

  /**
   * Leaves every field null; the setters fill them later.
   */
  public LocationUserInfo()
  {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public LocationUserInfo(String id, String name, String iconUri, double latitude, double longitude)
  {
    this.id = id;
    this.name = name;
    this.iconUri = iconUri;
    this.point = new LatLonPoint(latitude, longitude);
  }

  public LocationUserInfo(String id, String name, String iconUri, LatLonPoint point)
  {
    this.id = id;
    this.name = name;
    this.iconUri = iconUri;
    // Stores the caller's point reference itself, so later changes through either side are shared.
    this.point = point;
  }

  public String getIcon()
  {
    return this.iconUri;
  }

  public String getId()
  {
    return this.id;
  }

  public LatLonPoint getLocation()
  {
    // Returns the stored instance, which setPoint(double, double) updates in place.
    return this.point;
  }

  public String getName()
  {
    return this.name;
  }

  public void setIcon(String iconUri)
  {
    this.iconUri = iconUri;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setPoint(double latitude, double longitude)
  {
    // Mutates the existing point in place, so anyone holding getLocation()'s result sees the new
    // values. If there is no point yet, a new one is created.
    if (this.point == null) {
      this.point = new LatLonPoint(latitude, longitude);
      return;
    }
    this.point.setLatitude(latitude);
    this.point.setLongitude(longitude);
  }

  public void setPoint(LatLonPoint point)
  {
    // Replaces the reference. Passing null makes the next coordinate update create a fresh point.
    this.point = point;
  }
}
