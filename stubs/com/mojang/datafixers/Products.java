// Stand-in for DataFixerUpper's Products (not rebuilt here): groups of record fields, built with and(), finished with apply().
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Products {
    record P1<F extends K1, T1>(App<F, T1> t1) {
        public <T2> P2<F, T1, T2> and(App<F, T2> t2) { return new P2<>(t1, t2); }
        /**
         * The instance is ignored here, unlike DataFixerUpper, whose apply maps through it.
         */
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> f) { return RecordCodecBuilder.combine1(t1, f); }
    }

    record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> f) { return RecordCodecBuilder.combine2(t1, t2, f); }
    }
}
