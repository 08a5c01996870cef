/*
 * Records which local file a template's remote path was saved to, in the TemplatesInfo table of
 * the app-private InvitationMakerDB database. checkIfLocallyExist looks the remote path up and, on
 * a hit, stores the local path in this model through setLocaluri. insert writes a row from its
 * arguments. Both methods open and close their own database connection.
 */
package wedding.card.maker.OldModels;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;

public class TemplateModel implements Serializable {
    private String remoteuri;
    private String localuri, category;

    public TemplateModel() {
    }

    public TemplateModel(String remoteuri, String localuri, String category) {
        this.remoteuri = remoteuri;
        this.localuri = localuri;
        this.category = category;
    }

    public String checkIfLocallyExist(Context context){
        String local = null;
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("InvitationMakerDB",Context.MODE_PRIVATE,null);
        // Only the first matching row counts, and its column index 1 is taken as the local path.
        // With no match the method returns null and localuri keeps its old value.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TemplatesInfo where remoteuri = ?",new String[]{remoteuri});
        while(cursor.moveToNext()){
            local = cursor.getString(1);
            setLocaluri(local);
            break;
        }
         cursor.close();
         sqLiteDatabase.close();
         return local;
    }

    public String getCategory() {
        return category;
    }

    public String getLocaluri() {
        return localuri;
    }

    public String getRemoteuri() {
        return remoteuri;
    }

    /**
     * Writes the given local, remote and category values rather than this object's fields, and
     * leaves the fields unchanged. A later checkIfLocallyExist only finds the row if this object's
     * remoteuri equals remote.
     */
    public void insert(Context context, String local, String remote, String category){
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("InvitationMakerDB",Context.MODE_PRIVATE,null);
        // Removes any row for the remote path, as lookups go by remoteuri alone.
        sqLiteDatabase.delete("TemplatesInfo","remoteuri = ?",new String[]{remote});
        ContentValues cv = new ContentValues();
        cv.put("remoteuri",remote);
        cv.put("localuri",local);
        cv.put("category",category);
        sqLiteDatabase.insert("TemplatesInfo",null,cv);
        sqLiteDatabase.close();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLocaluri(String localuri) {
        this.localuri = localuri;
    }

    public void setRemoteuri(String remoteuri) {
        this.remoteuri = remoteuri;
    }
}
