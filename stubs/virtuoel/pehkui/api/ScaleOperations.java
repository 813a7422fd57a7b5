// Stand-in for Pehkui's ScaleOperations (not rebuilt here): (current value, argument) -> new value.
package virtuoel.pehkui.api;

import java.util.function.DoubleBinaryOperator;

public final class ScaleOperations {
	public static final DoubleBinaryOperator SET = (value, arg) -> arg;
	public static final DoubleBinaryOperator ADD = (value, arg) -> value + arg;
	public static final DoubleBinaryOperator SUBTRACT = (value, arg) -> value - arg;
	public static final DoubleBinaryOperator MULTIPLY = (value, arg) -> value * arg;
	public static final DoubleBinaryOperator DIVIDE = (value, arg) -> value / arg;

	private ScaleOperations() {
	}
}
