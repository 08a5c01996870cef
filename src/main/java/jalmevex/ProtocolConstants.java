package jalmevex;

/**
 * Holds FLAG_NONE, which is always zero.
 */
public final class ProtocolConstants {

    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        // Resolves the class loader when the class is initialized
        ProtocolConstants.class.getClassLoader();
    }
}
