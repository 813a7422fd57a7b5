// Stand-in for Forge's CapabilityToken (not rebuilt here): `new CapabilityToken<X>(){}` names the capability type X.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
	protected final String getType() {
		Type t = getClass().getGenericSuperclass();
		if (t instanceof ParameterizedType p) {
			Type arg = p.getActualTypeArguments()[0];
			if (arg instanceof Class<?> c) return c.getName();
			if (arg instanceof ParameterizedType pa && pa.getRawType() instanceof Class<?> c) return c.getName();
			return arg.getTypeName();
		}
		throw new IllegalStateException("CapabilityToken must be subclassed with a type argument");
	}

	@Override
	public String toString() { return "CapabilityToken[" + getType() + "]"; }
}
