/*
 * Plain holder for one Contents table row, filled field by field by the loaders.
 */
package app.cooking;

public class CookContent {

    public int id;
    public int type;
    public String description;
    public String title;
    public int favorite;

}
