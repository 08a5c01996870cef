package wedding.card.maker.Models;

/**
 * One sticker's rectangle in a category's sprite sheet, in pixels.
 */
public class SpriteFrameModel {
    /**
     * There are no setters or constructor arguments, so the fields stay 0 unless filled by
     * reflection.
     */
    private int x, y, width, height;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
