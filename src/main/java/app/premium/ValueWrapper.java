/*
 * Holds one Double-typed value; constructing it with null throws an exception.
 */
package app.premium;

import bd.Wrapper;
import cd.TypedValue;

public final class ValueWrapper implements Wrapper {
	public final TypedValue<Double> value;

	public ValueWrapper(TypedValue<Double> value) {
		super();
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
		this.value = value;
	}
}
