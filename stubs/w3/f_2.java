/*
 * FillableLoader's plain clipping transform: no clipping beyond the fill itself.
 */
package w3;

public final class f_2 {
}
