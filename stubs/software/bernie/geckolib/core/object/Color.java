// Stand-in for GeckoLib 4's Color (not rebuilt here): an ARGB int with the members this mod calls.
package software.bernie.geckolib.core.object;

public class Color {
	private final int argb;

	public Color(int argb) {
		this.argb = argb;
	}

	public static Color ofRGBA(float r, float g, float b, float a) {
		return ofRGBA((int) (r * 255 + 0.5), (int) (g * 255 + 0.5), (int) (b * 255 + 0.5), (int) (a * 255 + 0.5));
	}

	public static Color ofRGBA(int r, int g, int b, int a) {
		return new Color(((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF));
	}

	public static Color ofARGB(int argb) {
		return new Color(argb);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color c && c.argb == argb;
	}

	@Override
	public int hashCode() {
		return argb;
	}
}
