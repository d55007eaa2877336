/*
 * Holds one bundle's metadata as a Wire protobuf message: scalar fields for VERSION, name,
 * version, location, size, md5, init level, package id and the two contain flags, plus five lists.
 * The fields are public and may be null, and the DEFAULT_ constants give the values a reader
 * should assume when one is absent. equals and hashCode cover the same fifteen fields in the same
 * order, and hashCode keeps its result in the inherited hashCode field. ProtobufBundle is the
 * IBundle view over an instance of this class.
 */
package com.alipay.mobile.quinox.bundle.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BundleInfo extends Message {
   /**
    * Defaults for absent fields; ProtobufBundle applies its own fallbacks instead, such as 127 for
    * packageId and Integer.MAX_VALUE for initLevel.
    */
   public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
   public static final Long DEFAULT_SIZE = Long.valueOf(0L);
   public static final Integer DEFAULT_INITLEVEL = Integer.valueOf(0);
   public static final Integer DEFAULT_PACKAGEID = Integer.valueOf(0);
   public static final Boolean DEFAULT_CONTAINRES = Boolean.valueOf(false);
   public static final Boolean DEFAULT_CONTAINCODE = Boolean.valueOf(false);
   /**
    * These are shared immutable empty lists, so code that wants to add entries must put a new list
    * into the field rather than add to a default.
    */
   public static final List DEFAULT_PACKAGENAMES = Collections.emptyList();
   public static final List DEFAULT_EXPORTPACKAGES = Collections.emptyList();
   public static final List DEFAULT_COMPONENTS = Collections.emptyList();
   public static final List DEFAULT_NATIVELIBS = Collections.emptyList();
   public static final List DEFAULT_DEPENDENCIES = Collections.emptyList();
   /**
    * VERSION is an Integer while version is a String; the two are separate fields and are compared
    * and hashed separately.
    */
   public Integer VERSION;
   public String name;
   public String version;
   public String location;
   /**
    * ProtobufBundle stores both its size and its Adler-32 sum in this one field.
    */
   public Long size;
   public String md5;
   public Integer initLevel;
   public Integer packageId;
   public Boolean containRes;
   public Boolean containCode;
   public List packageNames;
   public List exportPackages;
   public List components;
   public List nativeLibs;
   public List dependencies;

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof BundleInfo)) {
         return false;
      } else {
         BundleInfo that = (BundleInfo)other;
         // Fields are compared in declaration order and the chain stops at the first pair that
         // differs, so the result is true only when all fifteen match.
         return !this.equals(this.VERSION, that.VERSION)?false:(!this.equals(this.name, that.name)?false:(!this.equals(this.version, that.version)?false:(!this.equals(this.location, that.location)?false:(!this.equals(this.size, that.size)?false:(!this.equals(this.md5, that.md5)?false:(!this.equals(this.initLevel, that.initLevel)?false:(!this.equals(this.packageId, that.packageId)?false:(!this.equals(this.containRes, that.containRes)?false:(!this.equals(this.containCode, that.containCode)?false:(!this.equals(this.packageNames, that.packageNames)?false:(!this.equals(this.exportPackages, that.exportPackages)?false:(!this.equals(this.components, that.components)?false:(!this.equals(this.nativeLibs, that.nativeLibs)?false:this.equals(this.dependencies, that.dependencies))))))))))))));
      }
   }

   /**
    * Set every field before the first call, because a nonzero result is cached and later field
    * changes do not reset it. With all fields null the first ten terms give 0, and each list adds
    * 1: 1, then 38, 1407, 52060, 1926221. That nonzero value is cached.
    */
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // null scalar fields count as 0, null lists as 1
         result = this.VERSION != null ? this.VERSION.hashCode() : 0;
         result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
         result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
         result = result * 37 + (this.location != null ? this.location.hashCode() : 0);
         result = result * 37 + (this.size != null ? this.size.hashCode() : 0);
         result = result * 37 + (this.md5 != null ? this.md5.hashCode() : 0);
         result = result * 37 + (this.initLevel != null ? this.initLevel.hashCode() : 0);
         result = result * 37 + (this.packageId != null ? this.packageId.hashCode() : 0);
         result = result * 37 + (this.containRes != null ? this.containRes.hashCode() : 0);
         result = result * 37 + (this.containCode != null ? this.containCode.hashCode() : 0);
         result = result * 37 + (this.packageNames != null ? this.packageNames.hashCode() : 1);
         result = result * 37 + (this.exportPackages != null ? this.exportPackages.hashCode() : 1);
         result = result * 37 + (this.components != null ? this.components.hashCode() : 1);
         result = result * 37 + (this.nativeLibs != null ? this.nativeLibs.hashCode() : 1);
         result = result * 37 + (this.dependencies != null ? this.dependencies.hashCode() : 1);
         this.hashCode = result;
      }
      return result;
   }
}
