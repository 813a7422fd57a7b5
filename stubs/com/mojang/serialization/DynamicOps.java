// Stand-in for DataFixerUpper's DynamicOps (not rebuilt here): a data format; only JSON (JsonOps) is served.
package com.mojang.serialization;

public interface DynamicOps<T> {
    /** The value as a Gson tree (the one format the stand-in codecs read). */
    com.google.gson.JsonElement toJson(T value);
}
