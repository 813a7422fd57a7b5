// Stand-in for GeckoLib 4's PlayState (not rebuilt here).
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}
