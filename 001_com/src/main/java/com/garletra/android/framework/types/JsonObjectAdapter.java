package com.garletra.android.framework.types;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class JsonObjectAdapter {
  public static GsonBuilder GsonBuilder() {
    GsonBuilder builder = new GsonBuilder();
    // Both adapters pass JsonObject through unchanged, so In and Out keep any shape.
    builder.registerTypeAdapter(
        JsonObject.class,
        new JsonObjectDeserializer());
    builder.registerTypeAdapter(
        JsonObject.class,
        new JsonObjectSerializer());

    // Keeps characters like < and > literal in the output instead of unicode escapes.
    builder.disableHtmlEscaping();

    // For our JSON serialization, only those fields that are annotated with
    // @Expose should be included
    builder.excludeFieldsWithoutExposeAnnotation();

    return builder;
  }
}
