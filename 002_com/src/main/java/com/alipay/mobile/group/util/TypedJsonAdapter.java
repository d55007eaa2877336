/*
 * Gson adapter that stores an object's runtime class name beside its data, so a value declared as
 * Object comes back as its concrete class. serialize wraps src in a JSON object that has a
 * class-name property and a data property. deserialize reads the name, loads the class by
 * reflection and lets the Gson context decode the data as that class.
 */
package com.alipay.mobile.group.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class TypedJsonAdapter implements JsonDeserializer<Object>,
    JsonSerializer<Object> {

  /**
   * 根据类名加载类型，以便反序列化
   */
  private static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // An unknown class name is reported as Gson's unchecked parse failure rather than a checked
      // exception.
      throw new JsonParseException(e.getMessage());
    }
  }

  public Object deserialize(JsonElement json, Type unusedWantedType,
      JsonDeserializationContext context) {
    JsonObject typedPojo = json.getAsJsonObject();
    // The input must be a JSON object that carries both properties in the form serialize writes
    // them.
    String actualType = ((JsonPrimitive) typedPojo.get("group_abcdefg_CLASSNAME")).getAsString();
    Class clazz = loadClass(actualType);
    return context.deserialize(typedPojo.get("group_abcdefg_DATA"), clazz);
  }

  public JsonElement serialize(Object src, Type unusedTyp,
      JsonSerializationContext context) {
    // wrap data with actual type
    JsonObject typedPojo = new JsonObject();
    typedPojo.addProperty("group_abcdefg_CLASSNAME", src.getClass().getName());
    typedPojo.add("group_abcdefg_DATA", context.serialize(src));
    return typedPojo;
  }
}
