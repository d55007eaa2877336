/*
 * Gson deserializer registered by JsonObjectAdapter that hands back the parsed tree itself, so
 * JsonObject fields keep raw JSON.
 */
package com.garletra.android.framework.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

final class JsonObjectDeserializer implements JsonDeserializer<JsonObject> {
  JsonObjectDeserializer() {
    super();
  }

  @Override
  public final JsonObject deserialize(JsonElement src, Type typeOfSrc,
                                                       JsonDeserializationContext context)
  {
    // A JSON array or primitive here fails the cast with ClassCastException.
    return (JsonObject)src;
  }
}
