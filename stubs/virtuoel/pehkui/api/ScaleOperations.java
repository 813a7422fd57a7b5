// Stand-in for Pehkui's ScaleOperations (not rebuilt here): (current value, argument) -> new value.
package virtuoel.pehkui.api;

import java.util.function.DoubleBinaryOperator;

public final class ScaleOperations {
	public static final DoubleBinaryOperator SET = (value, arg) -> arg;

	private ScaleOperations() {
	}
}
