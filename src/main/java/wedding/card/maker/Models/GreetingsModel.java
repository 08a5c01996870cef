/*
 * Represents one saved invitation and reads and writes its row in the InvitationInfo table of the
 * app's private InvitationMakerDB database. Each of reload, insert, update and delete opens its
 * own database handle and closes it before returning. Update and delete match on id, so they only
 * affect a row that was inserted under that id. The json field holds a JSON object, and
 * getThumbnailFromJson reads its backgroundImage value.
 */
package wedding.card.maker.Models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GreetingsModel implements Serializable {
    public String name;
    public String location;
    public String id;
    public int hour;
    public int minute;
    public int day;
    public int month;
    public int year;
    /**
     * Boxed Boolean: insert and update unbox it, so it must be non-null before those calls.
     */
    public Boolean on;
    public String json;
    public String thumbnail;

    public GreetingsModel(String id, String name, String location, int hour, int minute,
                          boolean on, int day, int month, int year, String json, String thumbnail) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.hour = hour;
        this.minute = minute;
        this.on = on;
        this.day = day;
        this.month = month;
        this.year = year;
        this.json = json;
        this.thumbnail = thumbnail;
    }

    /**
     * Refreshes only name, location, json and thumbnail from the first row whose id matches; the
     * date, time and on fields keep their in-memory values, and nothing changes when no row
     * matches.
     */
    public void reload(Context context) {
        String query = "SELECT * " +
                "FROM InvitationInfo " +
                "where id = ?";


        SQLiteDatabase db = context.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE,
                null);
        Cursor c = db.rawQuery(query, new String[]{id});
        if (c.moveToNext()) {
            this.name = c.getString(c.getColumnIndex("name"));
            this.location = c.getString(c.getColumnIndex("location"));
            this.json = c.getString(c.getColumnIndex("json"));
            this.thumbnail = c.getString(c.getColumnIndex("thumbnail"));
        }
        c.close();
        db.close();
    }

    public void insert(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE,
                null);

        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("location", location);
        // Stored as 1 or 0 in the enabled column; the column names here must match the ones update
        // writes.
        values.put("enabled", this.on ? 1 : 0);
        values.put("HOUR", hour);
        values.put("MINUTE", minute);
        values.put("DAY", day);
        values.put("MONTH", month);
        values.put("YEAR", year);
        values.put("json", this.json);
        values.put("thumbnail", thumbnail);

        db.insert("InvitationInfo", null, values);
        db.close();
    }

    /**
     * Returns null when json is null, when it is not valid JSON, or when it has no backgroundImage
     * key, because getString throws JSONException for a missing key and the catch falls through to
     * null.
     */
    public String getThumbnailFromJson() {
        // get BackgroundImage from json
        try {
            if (this.json != null) {
                JSONObject jsonObject = new JSONObject(this.json);
                return jsonObject.getString("backgroundImage");
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void update(Context context) {
        final SQLiteDatabase db = context.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE,
                null);

        ContentValues v = new ContentValues();
        v.put("enabled", on ? 1 : 0);
        v.put("name", this.name);
        v.put("location", this.location);
        v.put("HOUR", this.hour);
        v.put("MINUTE", this.minute);
        v.put("DAY", this.day);
        v.put("MONTH", this.month);
        v.put("YEAR", this.year);
        v.put("json", this.json);
        v.put("thumbnail", this.thumbnail);

        // Writes every field except id to the row matching id; if no row has that id, nothing is
        // written.
        db.update("InvitationInfo", v, "id = ?", new String[]{id});
        db.close();
    }

    /**
     * Writes the current fields back, then removes the row with the same id, each step with its
     * own database handle.
     */
    public void delete(Context context) {
        update(context);
        SQLiteDatabase db = context.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE,
                null);
        db.delete("InvitationInfo", "id = ?", new String[]{id});
        db.close();
    }
}
