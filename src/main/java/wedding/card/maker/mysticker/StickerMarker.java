package wedding.card.maker.mysticker;

/*
*   Marker interface.
* */
public interface StickerMarker {
}
