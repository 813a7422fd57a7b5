// Stand-in for Minecraft's InteractionResultHolder (not rebuilt here): a result with the object it concerns (e.g. the stack used).
package net.minecraft.world;

public class InteractionResultHolder<T> {
	private final InteractionResult result;
	private final T object;

	public InteractionResultHolder(InteractionResult result, T object) {
		this.result = result;
		this.object = object;
	}

	public InteractionResult m_19089_() { return result; }
	public T m_19095_() { return object; }
	public T getObject() { return m_19095_(); }

	public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, object); }
	public static <T> InteractionResultHolder<T> success(T object) { return m_19090_(object); }
}
