/*
 * Converts values to and from JSON records that pair a value string with a type name. Integer,
 * Double, Boolean, String and null travel by value. Any other object travels as an id built from
 * its identity hash code. Such an object must be registered with putObj so that toObject can
 * resolve the id back to the same instance through objectMap, and clear drops every registered
 * object.
 */
package com.alipay.jsbridge.bridge;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class BridgeObjectBox {

    private HashMap objectMap = new HashMap();

    /**
     * The five known names are parsed from __obj, so {"__clsName":"Integer","__obj":"42"} gives
     * Integer 42. A malformed number makes the parse throw NumberFormatException, and any Boolean
     * text other than "true" (ignoring case) gives false.
     */
    private Object toObject(BridgeObject bObj) {
        Object obj = null;
        if (bObj.__clsName.equals("String")) {
            obj = bObj.__obj;
        } else if (bObj.__clsName.equals("Integer")) {
            obj = Integer.parseInt(bObj.__obj);
        } else if (bObj.__clsName.equals("Double")) {
            obj = Double.parseDouble(bObj.__obj);
        } else if (bObj.__clsName.equals("Boolean")) {
            obj = Boolean.parseBoolean(bObj.__obj);
        } else if (bObj.__clsName.equals("Null")) {
            obj = null;
        } else {
            // Any other class name is treated as a reference, so the result is null when no object
            // was registered under that id.
            obj = objectMap.get(bObj.__obj);
        }
        return obj;
    }

    void clear() {
        objectMap.clear();
    }

    /**
     * Expects the record wrapped under a bridgeObject key and returns null when fastjson yields no
     * wrapper.
     */
    BridgeObject fromJson(String arg) {
        SingleBridgeObject singelBo = JSON.parseObject(arg, SingleBridgeObject.class);
        return singelBo != null ? singelBo.bridgeObject : null;
    }

    List fromJsons(String argJsons) {
        MultiBridgeObject multiBridgeObject = JSON.parseObject(argJsons, MultiBridgeObject.class);
        List bridgeObjects =  multiBridgeObject != null ? multiBridgeObject.bridgeObjects : null;

        return bridgeObjects;
    }

    Object getObj(String id) {
        return objectMap.get(id);
    }

    Object parseArg(String arg) {
        Object obj = null;
        // An empty or null string gives null, the same result as an explicit Null record.
        if (arg == null || arg.length() == 0) {
            return null;
        }
        BridgeObject bObj = fromJson(arg);
        if (bObj != null) {
            obj = toObject(bObj);
        }
        return obj;
    }

    Object[] parseArgs(String argJsons) {
        if (argJsons == null || argJsons.length() == 0) {
            return null;
        }
        List args = new ArrayList();
        List list = fromJsons(argJsons);
        BridgeObject bObj;
        // MultiBridgeObject starts with an empty list, so JSON without a bridgeObjects key gives
        // an empty array rather than null.
        if (list != null) {
            // The update clause converts each element after the body casts it, so args keeps the
            // JSON order and unresolved references stay as null entries.
            for (Iterator iterator = list.iterator(); iterator.hasNext(); args.add(toObject(bObj))) {
                bObj = (BridgeObject)iterator.next();
            }

            return args.toArray();
        } else {
            return null;
        }
    }

    /**
     * Integers, Doubles, Booleans and null are never stored. The key string equals the id toJson
     * writes for the same object.
     */
    void putObj(Object obj) {
        if ((obj instanceof Integer) || (obj instanceof Double)
            || (obj instanceof Boolean)
            || obj == null) {
            return;
        }
        objectMap.put(String.valueOf(System.identityHashCode(obj)), obj);
    }

    String toJson(Object obj) {
        BridgeObject bo = new BridgeObject();
        if (obj instanceof Integer) {
            bo.__obj = obj.toString();
            bo.__clsName = "Integer";
        } else if (obj instanceof Double) {
            bo.__obj = obj.toString();
            bo.__clsName = "Double";
        } else if (obj instanceof Boolean) {
            bo.__obj = obj.toString();
            bo.__clsName = "Boolean";
        } else if (obj instanceof String) {
            bo.__obj = obj.toString();
            bo.__clsName = "String";
        } else if (obj == null) {
            bo.__obj = "";
            bo.__clsName = "Null";
        } else {
            // An ArrayList, for example, becomes __clsName "java.util.ArrayList" with its identity
            // hash as __obj. It is not registered here, so only a separate putObj makes the id
            // resolvable.
            bo.__obj = String.valueOf(System.identityHashCode(obj));
            bo.__clsName = obj.getClass().getName();
        }
        return JSON.toJSONString(bo);
    }
}
