// Stand-in for DataFixerUpper's Decoder (not rebuilt here): reads a value from a Gson tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Decoder<A> {
    DataResult<A> decodeJson(JsonElement json);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decodeJson(ops.toJson(input)); }
}
