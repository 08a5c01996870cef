/*
 * Stand-in for the premium helper's ad unit id source (the maker's own library, not served): seven
 * ids, each asked for with or without encryption.
 */
package ads;

public abstract class AdUnitIdProvider {
    public abstract String getTextOne(boolean enableEncryption);

    public abstract String getTextTwo(boolean enableEncryption);

    public abstract String getTextThree(boolean enableEncryption);

    public abstract String getTextFour(boolean enableEncryption);

    public abstract String getTextFive(boolean enableEncryption);

    public abstract String getTextSix(boolean enableEncryption);

    public abstract String getTextSeven(boolean enableEncryption);
}
