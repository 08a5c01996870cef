/*
 * Keeps a sticker's remote path, local path and category, and records the remote-to-local mapping
 * in the StickersInfo table of the app-private InvitationMakerDB SQLite database. insert replaces
 * any row with the same remote path, and checkIfExistsLocally reads the stored local path back and
 * copies it into this model. Both database methods open and close their own connection.
 */
package wedding.card.maker.OldModels;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;

import wedding.card.maker.App;

public class SimpleStickerModel implements Serializable {
    private String remoteUri, localUri, category;

    public SimpleStickerModel(String localUri, String remoteUri, String category) {
        this.localUri = localUri;
        this.remoteUri = remoteUri;
        this.category = category;
    }

    public String checkIfExistsLocally(Context context){
        String localPath = null;
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("InvitationMakerDB",Context.MODE_PRIVATE,null);
        // A null remoteUri is bound as an empty string, so the query still runs instead of being
        // given a null argument.
        Cursor cursor =  sqLiteDatabase.rawQuery("SELECT * FROM StickersInfo where remoteuri = ?", new String[]{remoteUri == null ? "" : remoteUri});
         while(cursor.moveToNext()){
             // Column index 1 of SELECT * is taken as the local path, so this depends on the
             // table's column order. The loop stops after the first matching row. With no match
             // the method returns null and leaves localUri unchanged.
             localPath = cursor.getString(1);
             localUri = localPath;
             break;
        }
         cursor.close();
         sqLiteDatabase.close();
         return localPath;
    }

    public String getCategory() {
        return category;
    }

    public String getLocalUri() {
        return localUri;
    }

    public String getRemoteUri() {
        // Prefixes App.baseUrl to the stored value, so this differs from what insert writes and what the
        // lookup queries.
        return App.baseUrl+remoteUri;
    }

    public void insert(Context context){
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("InvitationMakerDB",Context.MODE_PRIVATE,null);
        // Deleting before inserting keeps one row per remote path written through this method, so
        // saving again overwrites the old local path.
        sqLiteDatabase.delete("StickersInfo","remoteuri = ?",new String[]{remoteUri});
        ContentValues cv = new ContentValues();
        cv.put("remoteuri",remoteUri);
        cv.put("localuri",localUri);
        cv.put("category",category);
        sqLiteDatabase.insert("StickersInfo",null,cv);
        sqLiteDatabase.close();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public void setRemoteUri(String remoteUri) {
        this.remoteUri = remoteUri;
    }
}
