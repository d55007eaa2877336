/*
 * Holds one face paster's strings and a raw face_param map. It is Serializable, and its identity
 * for equality and hashing is its id alone.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.HashMap;

public class BeanFacePaster implements Serializable {

    public String id;
    public String url;
    public String name;
    public String from;
    public String author;
    public HashMap face_param;

    public BeanFacePaster() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal when o is the same instance, or when o is a BeanFacePaster and this id is non-null
        // and equals o's id. Two distinct instances with null ids are never equal.
        if (this == o || (o instanceof BeanFacePaster && id != null && id.equals(((BeanFacePaster) o).id))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0. Equal objects share a non-null id, so their hashes match.
        return id == null ? 0 : id.hashCode();
    }
}
