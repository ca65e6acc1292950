/*
 * A plain holder with public mutable fields; json keeps the API object unchanged, and favorite can
 * be flipped without touching it.
 */
package app.quote.core.model;

import org.json.JSONObject;

/**
 * A quote of the feed or the favourites: its id, its JSON as the API gave it, and whether it is a
 * favourite.
 */
public class QuoteItem {
    public String id;
    public JSONObject json;
    public boolean favorite;

    public QuoteItem(String id, JSONObject json, boolean favorite) {
        this.id = id;
        this.json = json;
        this.favorite = favorite;
    }
}
