package callbacks;

/**
 * Told of the sticker category picked in the category list.
 */
public interface CategorySelectionListener {
    /**
     * Gets the picked category as a String; no other data comes with it.
     */
    void onCategorySelected(String category);
}
