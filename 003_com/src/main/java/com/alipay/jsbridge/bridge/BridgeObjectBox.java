/*
 * Converts values crossing the JS bridge to and from a JSON wrapper whose fields are a type tag
 * (__clsName) and a text payload (__obj). Strings, Integers, Doubles, Booleans and null travel by
 * value. Any other object travels as the decimal string of its identity hash code. putObj stores
 * an object in a map under that same key, so a key sent out by toJson can later be turned back
 * into the instance by toValue or getObj. The map is the only shared state and is emptied by
 * clear().
 */
package com.alipay.jsbridge.bridge;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This object manages the object passing between Java and JS layer.
 * 
 */
class BridgeObjectBox {
    /**
     * Entries stay here until clear(). A key that was never passed to putObj resolves to null.
     */
    private HashMap<String, Object> objects = new HashMap<String, Object>();

    /**
     * The conversion is chosen by __clsName, and any tag other than the five value tags is treated
     * as a stored reference. For example, {__clsName:"java.util.ArrayList", __obj:"12345"} looks
     * up key "12345". Boolean parsing yields false for any text other than "true" in any case.
     */
    private Object toValue(BridgeObject bridgeObject) {
        if (bridgeObject.__clsName.equals("String")) {
            return bridgeObject.__obj;
        }
        if (bridgeObject.__clsName.equals("Integer")) {
            // Throws NumberFormatException if __obj is not a decimal int, for example "3.5".
            return Integer.parseInt(bridgeObject.__obj);
        }
        if (bridgeObject.__clsName.equals("Double")) {
            return Double.parseDouble(bridgeObject.__obj);
        }
        if (bridgeObject.__clsName.equals("Boolean")) {
            return Boolean.parseBoolean(bridgeObject.__obj);
        }
        if (bridgeObject.__clsName.equals("Null")) {
            return null;
        }
        return objects.get(bridgeObject.__obj);
    }

    void clear() {
        objects.clear();
    }

    BridgeObject fromJson(String json) {
        // The argument must come wrapped in a single-object envelope. A null parse result gives
        // null here.
        SingleBridgeObject list = JSON.parseObject(json, SingleBridgeObject.class);
        if (list != null) {
            return list.bridgeObject;
        }
        return null;
    }

    List<BridgeObject> fromJsons(String json) {
        MultiBridgeObject list = JSON.parseObject(json, MultiBridgeObject.class);
        if (list != null) {
            return list.bridgeObjects;
        }
        return null;
    }

    Object getObj(String objID) {
        return objects.get(objID);
    }

    /**
     * Returns null for null or empty input and also for an explicit Null tag, so callers cannot
     * tell these cases apart.
     */
    Object parseArg(String args) {
        if (args != null && args.length() != 0) {
            BridgeObject arg = fromJson(args);
            if (arg != null) {
                return toValue(arg);
            }
        }

        return null;
    }

    /**
     * List order is kept, so element i of the array is JS argument i. An empty list gives an empty
     * array, while null or empty input gives null.
     */
    Object[] parseArgs(String args) {
        if (args == null || args.length() == 0) {
            return null;
        }
        ArrayList<Object> arrayList = new ArrayList<>();
        List<BridgeObject> bridgeObjects = fromJsons(args);
        if (bridgeObjects != null) {
            for (BridgeObject bridgeObject : bridgeObjects) {
                arrayList.add(toValue(bridgeObject));
            }
            return arrayList.toArray();
        }
        return null;
    }

    /**
     * Integers, Doubles, Booleans and null cross by value in toJson, so they are never stored.
     */
    void putObj(Object obj) {
        if (obj instanceof Integer || obj instanceof Double) {
            return;
        }
        if (obj instanceof Boolean) {
            return;
        }
        if (obj == null) {
            return;
        }
        // Strings are not excluded above, so they are stored even though toJson sends them by
        // value. The key is the same one toJson emits, so this must run before JS can hand the key
        // back.
        String key = String.valueOf(System.identityHashCode(obj));
        objects.put(key, obj);
    }

    /**
     * Encodes one value without storing it, so a reference object also needs putObj to be
     * resolvable later. A null value carries an empty payload and the Null tag.
     */
    String toJson(Object obj) {
        BridgeObject bridgeObject = new BridgeObject();
        if (obj instanceof Integer) {
            bridgeObject.__obj = obj.toString();
            bridgeObject.__clsName = "Integer";
        } else if (obj instanceof Double) {
            bridgeObject.__obj = obj.toString();
            bridgeObject.__clsName = "Double";
        } else if (obj instanceof Boolean) {
            bridgeObject.__obj = obj.toString();
            bridgeObject.__clsName = "Boolean";
        } else if (obj instanceof String) {
            bridgeObject.__obj = obj.toString();
            bridgeObject.__clsName = "String";
        } else if (obj == null) {
            bridgeObject.__obj = "";
            bridgeObject.__clsName = "Null";
        } else {
            bridgeObject.__obj = String.valueOf(System.identityHashCode(obj));
            bridgeObject.__clsName = obj.getClass().getName();
        }

        return JSON.toJSONString(bridgeObject);

    }
}
