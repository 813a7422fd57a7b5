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
	public InteractionResult getResult() { return m_19089_(); }
	public T m_19095_() { return object; }
	public T getObject() { return m_19095_(); }

	public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, object); }
	public static <T> InteractionResultHolder<T> success(T object) { return m_19090_(object); }
	public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(InteractionResult.CONSUME, object); }
	public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(InteractionResult.PASS, object); }
	public static <T> InteractionResultHolder<T> pass(T object) { return m_19098_(object); }
	public static <T> InteractionResultHolder<T> m_19100_(T object) { return new InteractionResultHolder<>(InteractionResult.FAIL, object); }
	public static <T> InteractionResultHolder<T> fail(T object) { return m_19100_(object); }
	public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
		return clientSide ? m_19090_(object) : m_19096_(object);
	}
	public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean clientSide) { return m_19092_(object, clientSide); }
}
