// Stand-in for DataFixerUpper's JsonOps (not rebuilt here): Gson trees.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {}

    @Override
    public JsonElement toJson(JsonElement value) { return value; }
}
