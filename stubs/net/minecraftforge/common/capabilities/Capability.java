// Stand-in for Forge's Capability (not rebuilt here): a named key for one kind of attached data.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
	private final String name;
	boolean registered;

	Capability(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	@Override
	public String toString() { return "Capability[" + name + "]"; }
}
