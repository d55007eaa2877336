/*
 * Resources subclass for one bundle that wraps the standard lookups so failures carry diagnostic
 * context, and that remaps names and identifiers for bundles whose package ids share a base
 * package id through type-id offsets. The constructor groups the given package ids by base id and
 * keeps only groups of two or more. Any surviving group turns on the remapping paths in
 * getIdentifier, getResourceName and getResourcePackageName. The constructor also checks the
 * AssetManager's private mStringBlocks array by reflection against the package cookies and tries
 * to rebuild it when broken. Package names resolved from ids are cached in a static map shared by
 * all instances, except id 27, which is cached per instance.
 */
package com.alipay.mobile.quinox.resources;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.SparseArray;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.bundle.tools.BundleResHelper;
import com.alipay.mobile.quinox.compat.CompatHelper;
import com.alipay.mobile.quinox.error.BundleResourceException;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BundleResources
  extends Resources
{
  /**
   * Maps package id to resolved package name for ids other than 1 and 27. It is shared across
   * instances, and only non-null names are stored because ConcurrentHashMap rejects null values.
   */
  private static final Map packageNameCache = new ConcurrentHashMap();
  /**
   * Reflection handles are looked up lazily on first use and then reused for every AssetManager.
   */
  private static Field stringBlocksField;
  private static Method ensureStringBlocksMethod;
  public final Bundle bundle;
  /**
   * Sorted copy of the constructor's ids, used for diagnostics and for the membership test in
   * wrapResourceException.
   */
  final List packageIds;
  private final String description;
  public final boolean useOriginAssets;
  private BundleManager bundleManager;
  /**
   * Outcome of the recovery check. It stays UNKNOWN when no cookies were given or the first check
   * passed.
   */
  StringBlocksResult stringBlocksCheck = StringBlocksResult.UNKNOWN;
  /**
   * Per-instance map from "package:type/entry" to the id found by the remapping scan in
   * getIdentifier. It is created on the first hit.
   */
  private Map identifierCache;
  private String cachedPackageName;
  /**
   * Keyed by base package id; each value lists at least two of the original ids in input order.
   */
  private final SparseArray packageIdGroups;
  private boolean hasGroupedIds;

  public BundleResources(AssetManager assets, DisplayMetrics metrics, Configuration config, BundleManager bundleManager, Bundle bundle, List packageIds, List pkgCookies, boolean useOriginAssets, String description) {
    super(assets, metrics, config);
    // The constructor requires at least one package id; an empty list throws
    // BundleResourceException before any field is set.
    if (packageIds.isEmpty()) {
      throw new BundleResourceException("new BundleResources(bundle=" + bundle + "), ids[] is empty, description:" + description);
    }

    this.bundle = bundle;
    this.bundleManager = bundleManager;
    this.packageIdGroups = groupIdsByPackage(packageIds);
    this.hasGroupedIds = (this.packageIdGroups.size() > 0);
    this.packageIds = new ArrayList(packageIds);
    // Sorting needs every element to be a mutually comparable Integer.
    Collections.sort(this.packageIds);
    this.description = description;
    this.useOriginAssets = useOriginAssets;

    // Runs after the fields are assigned because validateStringBlocks writes stringBlocksCheck and
    // may replace the array held by the AssetManager.
    Object[] stringBlocks = validateStringBlocks(assets, pkgCookies);

    Log.w("BundleResources", "new BundleResources() " + bundle + ", packageId=" + bundle.getPackageId() + ", depends:" + StringUtil.collection2String(this.packageIds) + ", description:" + this.description + ", pkgCookies:" + pairsToString(pkgCookies) + ", stringBlocks.length:" + (stringBlocks == null ? null : Integer.valueOf(stringBlocks.length)) + ", assetManager:" + assets + ", useOriginAssets:" + useOriginAssets);
  }

  /**
   * Maps each id to its base id with BundleResHelper and collects ids per base. Example: if ids a
   * and b share base X and c alone has base Y, the result is {X: [a, b]} and Y is dropped.
   */
  private static SparseArray groupIdsByPackage(List packageIds)
  {
    SparseArray groups = new SparseArray();
    for (Iterator localIterator = packageIds.iterator(); localIterator.hasNext(); ) { int pkgId = ((Integer)localIterator.next()).intValue();

      int basePackageId = BundleResHelper.calculateRealPackageId(pkgId);
      List list = (List)groups.get(basePackageId);
      if (list == null) {
        list = new ArrayList();
        groups.put(basePackageId, list);
      }

      list.add(Integer.valueOf(pkgId));
    }
    int size = groups.size();
    // Keys are gathered first and removed afterwards, since removing inside the index loop would
    // shift keyAt positions and skip entries.
    Set removeKeys = new HashSet();
    for (int i = 0; i < size; i++) {
      int key = groups.keyAt(i);
      List list = (List)groups.get(key);
      if (list.size() >= 2)
        continue;
      removeKeys.add(Integer.valueOf(key));
    }

    for (Iterator localIterator = removeKeys.iterator(); localIterator.hasNext(); ) { int key = ((Integer)localIterator.next()).intValue();
      groups.remove(key); }

    return groups;
  }

  /**
   * Codes are 2 for a null array, 1 for a length that differs from expectLength, 3 for the first
   * null element (the index goes in the message) and 0 when all elements are present. The null
   * test comes first so a null array never reaches the length test.
   */
  private static StringBlocksResult checkStringBlocks(Object[] stringBlocks, int expectLength) {
    StringBlocksResult rst = null;
    if (stringBlocks == null) {
      rst = new StringBlocksResult(2, "found mStringBlocks[] is null!");
    }
    else if (expectLength != stringBlocks.length) {
      rst = new StringBlocksResult(1, "expect mStringBlocks[].length = " + expectLength + ", but got:" + stringBlocks.length);
    }
    else {
      for (int i = 0; i < stringBlocks.length; i++) {
        if (stringBlocks[i] != null)
          continue;
        rst = new StringBlocksResult(3, "found the item index " + i + " of mStringBlocks[] is null!");
        break;
      }

      if (rst == null) {
        rst = new StringBlocksResult(0, "ok");
      }
    }
    return rst;
  }

  /**
   * Returns the exception rather than throwing it, so callers write "throw
   * wrapResourceException(...)". The message gathers the id, this bundle's data, assigned package
   * ids, origin assets, the string-block length and a closing hint.
   */
  private RuntimeException wrapResourceException(int id, RuntimeException e)
  {
    // Arithmetic shift keeps the top byte as the package id; 0x7f010001 gives 127. Ids with the
    // high bit set come out negative.
    int packageId = id >> 24;

    String info = "resourceId=[" + "0x" + Integer.toHexString(id) + "][" + id + "], " + "packageId=[" + packageId + "], " + "mPackageIDs=" + StringUtil.collection2String(this.packageIds) + ", " + "bundle=" + this.bundle + ", " + "size=" + this.bundle.getSize() + ", " + "md5=" + this.bundle.getMD5() + ", " + "mDescription={" + this.description + "}";



    // Uses getAssignedPackageIdentifiers through reflection on Lollipop and later. Any failure
    // here is only logged, so the message is still built.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        Object ids = ReflectUtil.invokeMethod(getAssets().getClass(), getAssets(), "getAssignedPackageIdentifiers", null, null);

        if ((ids instanceof SparseArray)) {
          SparseArray assignedPackageIds = (SparseArray)ids;
          Object appName = assignedPackageIds.get(packageId, null);
          // When the id is assigned, the message gets the owning bundle's file location and a
          // freshly computed MD5 of that file. Otherwise it lists all assigned ids.
          if (appName != null) {
            Bundle appBundle = this.bundleManager.getBundleByIndex(packageId);
            if ((appBundle != null) && (this.bundleManager.isBundleInstalled(appBundle)))
              appBundle = this.bundleManager.findBundle(appBundle);
            if (appBundle != null) {
              String location = appBundle.getLocation();
              String md5 = Md5Verifier.genFileMd5sum(new File(location));
              info = info + ", bundleLocation=" + location + ", md5=" + md5;
            }
            else {
              info = info + ", bundleLocation=null";
            }
          }
          else {
            int count = assignedPackageIds.size();
            List assignedPackageIDs = new ArrayList(count);
            for (int i = 0; i < count; i++) {
              assignedPackageIDs.add(Integer.valueOf(assignedPackageIds.keyAt(i)));
            }
            info = info + ", " + "assignedPackageIDs=";
            info = info + StringUtil.collection2String(assignedPackageIDs);
          }
        }
      }
      catch (Throwable e1)
      {
        TraceLogger.w("BundleResources", e1);
      }
    }
    LinkedHashSet originAssets = CompatHelper.getOriginAssets();
    if (originAssets != null) {
      info = info + ", " + "originAssets=";
      info = info + StringUtil.collection2String(originAssets);
    }
    AssetManager assets = getAssets();
    info = info + ", " + "assetsManager=" + assets;
    info = info + ", " + "useOriginAssets=" + this.useOriginAssets;
    try {
      // Failures while reading mStringBlocks are ignored, and the field is simply left out of the
      // message.
      Object[] stringBlocks = getStringBlocks(assets);
      info = info + ", " + "stringBlocks=" + (stringBlocks == null ? "null" : Integer.valueOf(stringBlocks.length)) + "";
    }
    catch (Throwable e1)
    {
    }
    if (!this.packageIds.contains(Integer.valueOf(packageId)))
    {
      info = info + " >>> are you using correct Context?";
    }
    else {
      Bundle bundle = null;
      // Id 27 stands for this instance's own bundle; other ids are looked up through the bundle
      // manager.
      if (27 == packageId)
        bundle = this.bundle;
      else {
        bundle = getBundleById(packageId);
      }
      if (bundle == null)
        info = info + " >>> null==bundle.";
      else if (!new File(bundle.getLocation()).exists())
        info = info + " >>> Bundle's file is deleted?";
      else {
        info = info + " >>> Nothing found.";
      }
    }
    // Only NotFoundException and NullPointerException are replaced by a new exception of the same
    // type that carries the message and has the original as its cause. Any other type is returned
    // unchanged after the message is logged.
    if ((e instanceof Resources.NotFoundException)) {
      Resources.NotFoundException ex = new Resources.NotFoundException(info);
      ex.initCause(e);
      e = ex;
    }
    else if ((e instanceof NullPointerException)) {
      NullPointerException ex = new NullPointerException(info);
      ex.initCause(e);
      e = ex;
    }
    else {
      TraceLogger.e("BundleResources", info);
    }

    return e;
  }

  /**
   * Id 1 asks the superclass for the package name of a fixed resource id. Id 27 returns this
   * bundle's key, cached per instance. Id 127 returns the launcher application's package name.
   * Other ids use the bundle manager's key for that bundle. A null result is not cached, so it is
   * retried on the next call.
   */
  private String resolvePackageName(int packageId)
  {
    String packageName = null;
    if (1 == packageId)
    {
      packageName = super.getResourcePackageName(17039360);
    }
    else if (27 == packageId) {
      if (this.cachedPackageName != null) {
        packageName = this.cachedPackageName;
      }
      else
      {
        this.cachedPackageName = this.bundleManager.getBundleKey(this.bundle);
        packageName = this.cachedPackageName;
      }
    }
    else {
      // The int is autoboxed to Integer, matching the keys stored by put below.
      packageName = (String)packageNameCache.get(packageId);
      if (packageName == null)
      {
        if (127 == packageId) {
          packageName = LauncherApplication.getInstance().getPackageName();
          packageNameCache.put(packageId, packageName);
        }
        else {
          Bundle appBundle = getBundleById(packageId);
          if (appBundle == null) {
            TraceLogger.w("BundleResources", "bundle is null when get bundle by packageId(" + packageId + ")");
          }
          else {
            packageName = this.bundleManager.getBundleKey(appBundle);
            if (packageName != null)
              packageNameCache.put(packageId, packageName);
          }
        }
      }
    }
    return packageName;
  }

  /**
   * Reads the private mStringBlocks field. The Field is taken from the runtime class of the first
   * AssetManager passed in and reused afterwards. A missing field throws NoSuchFieldException to
   * the caller.
   */
  private static Object[] getStringBlocks(AssetManager assets) throws IllegalAccessException, NoSuchFieldException
  {
    if (stringBlocksField == null) {
      Field f = assets.getClass().getDeclaredField("mStringBlocks");
      stringBlocksField = f;
      f.setAccessible(true);
    }
    return (Object[])stringBlocksField.get(assets);
  }

  /**
   * Returns null without touching the AssetManager when there are no cookies. It returns the array
   * straight away when the first check passes. Otherwise it attempts a repair and returns whatever
   * array is in place afterwards.
   */
  private Object[] validateStringBlocks(AssetManager assets, List pkgCookies) {
    if ((pkgCookies == null) || (pkgCookies.isEmpty())) {
      return null;
    }

    Object[] stringBlocks = null;
    try {
      stringBlocks = getStringBlocks(assets);
      Object[] originStringBlocks = stringBlocks;
      // The expected length is the Integer held in the second slot of the last cookie pair.
      int count = ((Integer)((Pair)pkgCookies.get(pkgCookies.size() - 1)).second).intValue();
      StringBlocksResult rst1 = checkStringBlocks(stringBlocks, count);
      if (rst1.code != 0) {
        Log.w("BundleResources", "checkStringBlocks failed:" + rst1.message);
      }
      else {
        Log.w("BundleResources", "check mStringBlocks[] ok!");
        return stringBlocks;
      }

      String msg = "";
      switch (rst1.code) {
      // A rebuild is tried only for a null array or a null element. A length mismatch (code 1)
      // goes directly to the recheck.
      case 2:
      case 3:
        // clear the broken blocks so that ensureStringBlocks() rebuilds them
        stringBlocksField.set(assets, null);
        try
        {
          if (ensureStringBlocksMethod == null) {
            Method method = assets.getClass().getDeclaredMethod("ensureStringBlocks", new Class[0]);
            ensureStringBlocksMethod = method;
            method.setAccessible(true);
          }
          // The blocks are rebuilt by calling ensureStringBlocks, which is looked up once and
          // cached. A failure is logged and leaves the field null until the recheck below.
          ensureStringBlocksMethod.invoke(assets, new Object[0]);
          stringBlocks = (Object[])stringBlocksField.get(assets);
          msg = "call assets.ensureStringBlocks() success, stringBlocks.length:" + (stringBlocks == null ? null : Integer.valueOf(stringBlocks.length));
          Log.i("BundleResources", msg);
        }
        catch (Throwable e) {
          msg = "call assets.ensureStringBlocks() failed, e:" + e.toString();
          Log.w("BundleResources", msg);
        }
      }

      stringBlocks = (Object[])stringBlocksField.get(assets);
      StringBlocksResult rst2 = checkStringBlocks(stringBlocks, count);
      if (rst2.code != 0) {
        Log.w("BundleResources", "recover StringBlocks failed:" + rst2.message);

        // If the rebuilt array still fails the check, the original array is restored so the field
        // does not stay null.
        stringBlocksField.set(assets, originStringBlocks);
      }
      this.stringBlocksCheck = rst2;

      // Reports to the monitor for every failure except a length mismatch on Lollipop and later.
      // The Throwable argument is always null here.
      if ((rst1.code != 1) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP))
      {
        String tag = "checkStringBlocks";
        Throwable e = null;
        String errorInfo = rst1.message + "," + msg + ", recover checkMsg:" + rst2.message;

        MonitorLogger.exception(tag, e, errorInfo);
      }
    }
    catch (Throwable e) {
      Log.w("BundleResources", "check mStringBlocks[] failed!", e);
    }

    return stringBlocks;
  }

  private Bundle getBundleById(int packageId) {
    return this.bundleManager.getBundleByIndex(packageId);
  }

  /**
   * Formats pairs as "[a=1,b=2]". It returns "[]" for an empty list and "null" for a null list. An
   * exception while formatting yields "" after logging.
   */
  private static String pairsToString(List pairs) {
    if (pairs == null)
      return "null";
    String rStr;
    try {
      if (!pairs.isEmpty()) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < pairs.size(); i++) {
          Pair pair = (Pair)pairs.get(i);
          sb.append(pair.first).append("=").append(pair.second);
          if (i != pairs.size() - 1)
            sb.append(",");
        }
        sb.append("]");
        rStr = sb.toString();
      }
      else
      {
        rStr = "[]";
      }
    }
    catch (Throwable e)
    {
      rStr = "";
      Log.w("BundleResources", e);
    }
    return rStr;
  }

  /**
   * This and the other plain getters below pass any RuntimeException from the framework lookup
   * through wrapResourceException and throw the result.
   */
  public final int getColor(int id) {
    try {
      return super.getColor(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final ColorStateList getColorStateList(int id)
  {
    try {
      return super.getColorStateList(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final float getDimension(int id)
  {
    try {
      return super.getDimension(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final int getDimensionPixelOffset(int id)
  {
    try {
      return super.getDimensionPixelOffset(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final int getDimensionPixelSize(int id)
  {
    try {
      return super.getDimensionPixelSize(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final Drawable getDrawable(int id)
  {
    try {
      return super.getDrawable(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final int getIdentifier(String name, String defType, String defPackage)
  {
    int rId;
    // With no grouped ids, or with a null name, the framework lookup is used unchanged.
    if (!this.hasGroupedIds) {
      rId = super.getIdentifier(name, defType, defPackage);
    }
    else
    {
      if (name == null) {
        rId = super.getIdentifier(name, defType, defPackage);
      }
      else {
        String packageName = null;
        String typeName = null;
        String entryName = null;

        // A name may be "pkg:type/entry", and a non-null defPackage or defType overrides the
        // parsed part. Example: "com.x:string/title" with both nulls gives p1 = 5 and package
        // "com.x", then p2 = 12, type "string" and entry "title".
        int p1 = name.indexOf(":");
        if (defPackage != null) {
          packageName = defPackage;
        }
        else {
          // Without a colon, or with a leading colon, no package can be parsed, so the framework
          // lookup is used.
          if (p1 <= 0) {
            return super.getIdentifier(name, defType, defPackage);
          }
          packageName = name.substring(0, p1);
        }

        if (TextUtils.isEmpty(packageName)) {
          TraceLogger.w("BundleResources", "packageName is empty when getIdentifier()");
          rId = super.getIdentifier(name, defType, defPackage);
        }
        else {
          int p2 = name.indexOf("/");
          if (defType != null) {
            typeName = defType;
          }
          else {
            // The slash must come after the colon. When defPackage was given and the name has no
            // colon, p1 is -1 and the type runs from the start of the name to the slash.
            if (p2 < p1 + 1) {
              return super.getIdentifier(name, defType, defPackage);
            }
            typeName = name.substring(p1 + 1, p2);
          }
          if (TextUtils.isEmpty(typeName)) {
            TraceLogger.w("BundleResources", "typeName is empty when getIdentifier()");
            rId = super.getIdentifier(name, defType, defPackage);
          }
          else {
            // Without a slash the whole name becomes the entry, including any "pkg:" prefix.
            if (p2 > 0)
              entryName = name.substring(p2 + 1);
            else {
              entryName = name;
            }
            if (TextUtils.isEmpty(entryName)) {
              TraceLogger.w("BundleResources", "entryName is empty when getIdentifier()");
              rId = super.getIdentifier(name, defType, defPackage);
            }
            else {
              String identifier = packageName + ":" + typeName + "/" + entryName;
              // A cached id is returned directly. A miss scans every grouped id whose bundle
              // exists and whose resolved package name equals the requested one.
              if ((this.identifierCache == null) || (!this.identifierCache.containsKey(identifier)))
              {
                for (int i = 0; i < this.packageIdGroups.size(); i++) {
                  List pkgIds = (List)this.packageIdGroups.get(this.packageIdGroups.keyAt(i));
                  for (int j = 0; j < pkgIds.size(); j++) {
                    int packageId = ((Integer)pkgIds.get(j)).intValue();
                    Bundle bundle = getBundleById(packageId);
                    if (bundle == null) {
                      TraceLogger.w("BundleResources", "getBundleByPackageId() return null when getIdentifier(), packageName:" + packageName);
                    }
                    else
                    {
                      String pn = resolvePackageName(packageId);
                      if (TextUtils.equals(packageName, pn))
                      {
                        // The grouped id is split into the shared base package id and this
                        // bundle's type-id offset, and the scan builds resource ids from both.
                        BundleResHelper.Result r = BundleResHelper.calculatePkgIdAndTypeOffset(packageId);
                        int basePackageId = r.packageId;
                        int typeOffset = r.typeIdOffset;

                        // walk the shifted type ids of this bundle, then the entries of the matching type
                        int typeIndex = 1; int entryIndex = 0;
                        // Types from offset+1 through offset+32 are probed by asking for the type
                        // name of a built id. The first probe that yields null or throws ends the
                        // type scan. The type and entry lookups used here are this class's
                        // overrides, so every failing probe first builds the full diagnostic
                        // message.
                        typeLoop: for (int typeId = typeOffset + typeIndex; typeId <= typeOffset + 32; typeId++) {
                          String bType = null;
                          rId = BundleResHelper.getResId(basePackageId, typeId, entryIndex);
                          try {
                            bType = getResourceTypeName(rId);
                          }
                          catch (Throwable e) {
                            bType = null;
                          }
                          if (bType == null) {
                            break;
                          }
                          if (!TextUtils.equals(bType, typeName)) {
                            continue;
                          }
                          // Entries of a matching type are probed upward. A null entry name moves
                          // on to the next type, while a thrown lookup ends the scan for this
                          // package id.
                          for (; ; entryIndex++)
                            try {
                              rId = BundleResHelper.getResId(basePackageId, typeId, entryIndex);

                              String en = getResourceEntryName(rId);
                              if (en == null) {
                                break;
                              }
                              if (!TextUtils.equals(entryName, en))
                                continue;
                              rId = BundleResHelper.getResId(basePackageId, typeId, entryIndex);

                              if (this.identifierCache == null) {
                                this.identifierCache = new HashMap();
                              }
                              // Only ids found by the scan are cached. Framework fallbacks are
                              // recomputed on every call.
                              this.identifierCache.put(identifier, Integer.valueOf(rId));
                              return rId;
                            }
                            catch (Throwable e)
                            {
                              break typeLoop;
                            }
                        }
                      }
                    }
                  }
                }
                rId = super.getIdentifier(name, defType, defPackage);
              }
              else {
                rId = ((Integer)this.identifierCache.get(identifier)).intValue();
              }
            }
          }
        }
      }
    }
    return rId;
  }

  public final XmlResourceParser getLayout(int id) {
    try {
      return super.getLayout(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final String getResourceEntryName(int resid)
  {
    try {
      return super.getResourceEntryName(resid);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(resid, e);
    }
  }

  /**
   * Only NotFoundException is wrapped here; other runtime exceptions pass through as they are.
   * When the id carries a nonzero type offset and the recovered bundle id exceeds 127, the first
   * match of the base package's name is replaced by the bundle's package name.
   */
  public final String getResourceName(int resid)
  {
    try {
      String name = super.getResourceName(resid);
      if (this.hasGroupedIds) {
        int typeIdOffset = BundleResHelper.getTypeIdOffset(resid);
        if (typeIdOffset != 0) {
          int packageId = BundleResHelper.getPackageId(resid);
          int bundlePackageId = BundleResHelper.calculateBundlePackageId(packageId, typeIdOffset);
          if (bundlePackageId > 127) {
            String pn = resolvePackageName(packageId);
            String bpn = resolvePackageName(bundlePackageId);
            if ((name != null) && (pn != null) && (bpn != null)) {
              name = name.replaceFirst(pn, bpn);
            }
          }
        }
      }
      return name;
    }
    catch (Resources.NotFoundException e) {
      throw wrapResourceException(resid, e);
    }
  }

  /**
   * An id with offset 0, or no grouped ids at all, uses the framework answer. Otherwise the bundle
   * id is rebuilt from the package id and offset and its name resolved, with a fallback to the
   * framework name when it resolves to null.
   */
  public final String getResourcePackageName(int resid)
  {
    try {
      String name = null;
      if (!this.hasGroupedIds) {
        name = super.getResourcePackageName(resid);
      }
      else {
        int typeIdOffset = BundleResHelper.getTypeIdOffset(resid);
        if (typeIdOffset == 0) {
          name = super.getResourcePackageName(resid);
        }
        else {
          int packageId = BundleResHelper.getPackageId(resid);
          int bundlePackageId = BundleResHelper.calculateBundlePackageId(packageId, typeIdOffset);
          name = resolvePackageName(bundlePackageId);
          if (name == null) {
            TraceLogger.w("BundleResources", "getBundlePackageName() return null when getResourcePackageName(), id: 0x" + Integer.toHexString(resid));
            name = super.getResourcePackageName(resid);
          }
        }
      }
      return name;
    }
    catch (Resources.NotFoundException e) {
      throw wrapResourceException(resid, e);
    }
  }

  public final String getResourceTypeName(int resid)
  {
    try {
      return super.getResourceTypeName(resid);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(resid, e);
    }
  }

  public final String getString(int id) {
    try {
      return super.getString(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final CharSequence getText(int id)
  {
    try {
      return super.getText(id);
    }
    catch (RuntimeException e) {
      throw wrapResourceException(id, e);
    }
  }

  public final String toString()
  {
    return "BundleResources{mBundle=" + this.bundle + ", " + "mPackageIDs=" + StringUtil.collection2String(this.packageIds) + '}';
  }
}
