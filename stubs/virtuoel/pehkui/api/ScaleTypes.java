// Stand-in for Pehkui's ScaleTypes (not rebuilt here): the scale types this mod reads, with their usual dependencies.
package virtuoel.pehkui.api;

public final class ScaleTypes {
	public static final ScaleType BASE = new ScaleType("base");
	public static final ScaleType WIDTH = new ScaleType("width", BASE);
	public static final ScaleType HEIGHT = new ScaleType("height", BASE);
	public static final ScaleType REACH = new ScaleType("reach", BASE);
	public static final ScaleType BLOCK_REACH = new ScaleType("block_reach", REACH);
	public static final ScaleType ENTITY_REACH = new ScaleType("entity_reach", REACH);
	public static final ScaleType MODEL_WIDTH = new ScaleType("model_width", WIDTH);
	public static final ScaleType MODEL_HEIGHT = new ScaleType("model_height", HEIGHT);
	public static final ScaleType THIRD_PERSON = new ScaleType("third_person");

	private ScaleTypes() {
	}
}
