package wedding.card.maker.colorpicker;

/**
 * Told of the colour picked on a LineColorPicker.
 */
public interface OnColorChangedListener {
    /**
     * Receives the colour value, not its palette index; LineColorPicker calls it on a tap, not
     * from setSelectedColor.
     */
    void onColorChanged(int selectedColor);
}
