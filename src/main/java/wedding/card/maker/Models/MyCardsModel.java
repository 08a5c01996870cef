/*
 * Plain holder for a saved card's id, file path and name.
 */
package wedding.card.maker.Models;

import java.io.Serializable;

public class MyCardsModel implements Serializable {
    public String id;
    public String path;
    public String name;
}
