// Stand-in for Forge's LazyOptional (not rebuilt here): a value made on first use, or empty; can be invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

	@Nullable private NonNullSupplier<T> supplier;
	private T resolved;
	private boolean isValid = true;

	private LazyOptional(@Nullable NonNullSupplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) {
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	@Nullable
	private T getValue() {
		if (!isValid || supplier == null) return null;
		if (resolved == null) {
			resolved = supplier.get();
			if (resolved == null) throw new IllegalStateException("Supplier should not return null value");
		}
		return resolved;
	}

	public boolean isPresent() { return supplier != null && isValid; }

	public void ifPresent(NonNullConsumer<? super T> consumer) {
		T val = getValue();
		if (val != null) consumer.accept(val);
	}

	/**
	 * This stub applies the mapper at once and returns a java.util.Optional; Forge's map returns a
	 * LazyOptional that runs the mapper only when it is resolved.
	 */
	public <U> Optional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
		T val = getValue();
		return val == null ? Optional.empty() : Optional.ofNullable(mapper.apply(val));
	}

	public Optional<T> filter(Predicate<? super T> predicate) {
		T val = getValue();
		return val != null && predicate.test(val) ? Optional.of(val) : Optional.empty();
	}

	public T orElse(T other) {
		T val = getValue();
		return val != null ? val : other;
	}

	public T orElseGet(NonNullSupplier<? extends T> other) {
		T val = getValue();
		return val != null ? val : other.get();
	}

	public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
		T val = getValue();
		if (val != null) return val;
		throw exceptionSupplier.get();
	}

	public T orElseThrow() {
		T val = getValue();
		if (val == null) throw new java.util.NoSuchElementException("No value present");
		return val;
	}

	/**
	 * The listener is dropped here; Forge's LazyOptional keeps it and calls it on invalidation.
	 */
	public void addListener(Consumer<LazyOptional<T>> listener) {}
}
