/*
 * Groups three constant int arrays of attribute ids; the two selector arrays hold three entries
 * each and the picker array nine.
 */
package colorpicker;

public final class AttributeIds {
    public static final int ATTRS_PICKER[] = {2130968594, 2130968672, 2130968673, 2130968981, 2130969228, 2130969533, 2130969574, 2130969665, 2130969669};
    public static final int[] ATTRS_SELECTOR = {2130968734, 2130968738, 2130969667};
    public static final int[] ATTRS_SELECTOR_ALT = {2130968735, 2130968739, 2130969668};
}
