/*
 * Receives a chosen sticker's remote URI, local path and category.
 */
package app.adapter;

public interface StickerSelectionCallback {
    void onStickerSelected(String remoteUri, String stickerPath, String categoryName);
}
