// Stand-in for DataFixerUpper's MapCodec (not rebuilt here): reads one part of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decodeJson(JsonObject obj);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return json -> json != null && json.isJsonObject() ? self.decodeJson(json.getAsJsonObject()) : DataResult.error("Not an object: " + json);
    }
}
