/*
 * Gson serializer registered by JsonObjectAdapter that emits a JsonObject field exactly as held,
 * with no conversion.
 */
package com.garletra.android.framework.types;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class JsonObjectSerializer implements JsonSerializer<JsonObject> {
  JsonObjectSerializer() {
    super();
  }

  @Override
  public final JsonElement serialize(JsonObject src, Type type, JsonSerializationContext context) {
    // JsonObject already extends JsonElement, so the object is returned as it is.
    return (JsonElement)src;
  }
}
