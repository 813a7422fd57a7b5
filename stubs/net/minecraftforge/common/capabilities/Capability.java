// Stand-in for Forge's Capability (not rebuilt here): a named key for one kind of attached data.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
	private final String name;
	boolean registered;

	Capability(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	public boolean isRegistered() { return registered; }

	@Override
	public String toString() { return "Capability[" + name + "]"; }
}
