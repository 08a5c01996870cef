package androidx.recyclerview.widget;

/**
 * Joins a folder path that ends in a separator and a file name.
 */
public final class o_2 {
    public static String b(String directory, String fileName) {
        return directory + fileName;
    }
}
