/*
 * Stand-in for the premium helper's purchase state. Billing is not rebuilt: the user is not
 * premium unless a test's own call sets it.
 */
package wd;

public final class PremiumUtils {
    static boolean premium;

    public static boolean isPremium() {
        return premium;
    }

    /** For tests only. */
    public static void setPremiumForTest(boolean value) {
        premium = value;
    }
}
