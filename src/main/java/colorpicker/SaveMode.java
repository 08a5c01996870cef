package colorpicker;

/**
 * Two save modes; their ordinals are 0 for ALWAYS and 1 for LAST.
 */
public enum SaveMode {
    ALWAYS, LAST;
}
