// Stand-in for Minecraft's Attribute (not rebuilt here): a named value kind with a default, clamped by sanitizeValue.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final double defaultValue;
	private boolean syncable;
	private final String descriptionId;

	protected Attribute(String descriptionId, double defaultValue) {
		this.defaultValue = defaultValue;
		this.descriptionId = descriptionId;
	}

	public double m_22082_() { return defaultValue; }
	public Attribute m_22084_(boolean syncable) { this.syncable = syncable; return this; }
	/** sanitizeValue */
	public double m_6740_(double value) { return value; }
	public String m_22087_() { return descriptionId; }
	public String getDescriptionId() { return m_22087_(); }

	@Override
	public String toString() { return descriptionId; }
}
