// Stand-in for DataFixerUpper's RecordCodecBuilder (not rebuilt here): a record field (getter + map codec);
// create() turns the builder function's result into a codec that decodes a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> implements K1 {}

    private final Function<O, F> getter;
    private final MapCodec<F> decoder;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> decoder) { this.getter = getter; this.decoder = decoder; }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) { return (RecordCodecBuilder<O, F>) box; }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        MapCodec<O> map = unbox(builder.apply(new Instance<>())).decoder;
        return map.codec();
    }

    @SuppressWarnings("unchecked")
    public static <F extends K1, T1, R> App<F, R> combine1(App<F, T1> a, Function<T1, R> f) {
        RecordCodecBuilder<Object, T1> ra = (RecordCodecBuilder<Object, T1>) (Object) a;
        // The getter here always yields null, and no codec built here can encode, unlike
        // DataFixerUpper, whose record codecs encode through the field getters.
        return (App<F, R>) (Object) new RecordCodecBuilder<Object, R>(o -> null, new MapCodec<>() {
            @Override
            public DataResult<R> decodeJson(JsonObject obj) { return ra.decoder.decodeJson(obj).map(f); }
        });
    }

    @SuppressWarnings("unchecked")
    public static <F extends K1, T1, T2, R> App<F, R> combine2(App<F, T1> a, App<F, T2> b, BiFunction<T1, T2, R> f) {
        RecordCodecBuilder<Object, T1> ra = (RecordCodecBuilder<Object, T1>) (Object) a;
        RecordCodecBuilder<Object, T2> rb = (RecordCodecBuilder<Object, T2>) (Object) b;
        return (App<F, R>) (Object) new RecordCodecBuilder<Object, R>(o -> null, new MapCodec<>() {
            @Override
            public DataResult<R> decodeJson(JsonObject obj) {
                // A failing first field returns its own error without reading the second, whereas
                // DataFixerUpper reports the errors of both fields.
                return ra.decoder.decodeJson(obj).flatMap(x -> rb.decoder.decodeJson(obj).map(y -> f.apply(x, y)));
            }
        });
    }

    public F get(O o) { return getter.apply(o); }

    public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu> {
        public static final class Mu implements Applicative.Mu {}

        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) { return new Products.P1<>(t1); }
        public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) {
            return new Products.P2<>(t1, t2);
        }
    }
}
