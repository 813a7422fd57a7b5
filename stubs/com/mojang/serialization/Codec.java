// Stand-in for DataFixerUpper's Codec (not rebuilt here): decoding from JSON with real composition
// (fieldOf, records via RecordCodecBuilder). Encoding is not served.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.function.Function;

public interface Codec<A> extends Decoder<A> {
    /**
     * Reading uses Gson's getAs methods, so a JSON string such as "12" decodes as an INT here,
     * where DataFixerUpper's JsonOps rejects it as not a number.
     */
    Codec<Integer> INT = primitive("int", JsonElement::getAsInt);
    Codec<Long> LONG = primitive("long", JsonElement::getAsLong);
    Codec<Float> FLOAT = primitive("float", JsonElement::getAsFloat);
    Codec<Double> DOUBLE = primitive("double", JsonElement::getAsDouble);
    Codec<Boolean> BOOL = primitive("bool", JsonElement::getAsBoolean);
    Codec<String> STRING = primitive("string", JsonElement::getAsString);

    /** Stand-in helper: a codec from a decoding function (a thrown exception becomes an error result). */
    static <A> Codec<A> of(String name, Function<JsonElement, A> decode) { return primitive(name, decode); }

    private static <A> Codec<A> primitive(String name, Function<JsonElement, A> f) {
        return json -> {
            try {
                if (json == null || json.isJsonNull()) return DataResult.error("Missing " + name);
                return DataResult.success(f.apply(json));
            } catch (RuntimeException e) {
                return DataResult.error("Not a " + name + ": " + json);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public DataResult<A> decodeJson(com.google.gson.JsonObject obj) {
                if (!obj.has(name)) return DataResult.error("No key " + name + " in " + obj);
                return self.decodeJson(obj.get(name));
            }
        };
    }
}
