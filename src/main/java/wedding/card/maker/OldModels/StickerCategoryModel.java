/*
 * Describes a sticker category and records its remote and local paths, keyed by title, in the
 * StickersCategoryInfo table of the app-private InvitationMakerDB database. insert stores the row,
 * and checkIfCategoryExistLocally reads back the local path and copies it into localUri. sprite
 * and spriteJson are held only in the object and never written to the table.
 */
package wedding.card.maker.OldModels;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;

public class StickerCategoryModel implements Serializable {
    public String remoteUri, localUri, title, sprite, spriteJson;

    public StickerCategoryModel(String remoteUri, String localUri, String title, String sprite, String spriteJson) {
        this.remoteUri = remoteUri;
        this.localUri = localUri;
        this.title = title;
        this.sprite = sprite;
        this.spriteJson = spriteJson;
    }

    public String checkIfCategoryExistLocally(Context context){
        String local = null;
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("InvitationMakerDB",Context.MODE_PRIVATE,null);
        // Both title and remoteUri must match, so a stored row for the same title but a different
        // remote path yields null. Column index 1 is read as the local path, and only the first
        // row is used.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM StickersCategoryInfo where category = ? and remoteuri = ?",new String[]{title,remoteUri});
        while (cursor.moveToNext()){
            local = cursor.getString(1);
            this.localUri = local;
            break;
        }
        cursor.close();
        sqLiteDatabase.close();
        return local;
    }

    public void insert(Context context){
        SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase("InvitationMakerDB",Context.MODE_PRIVATE,null);
        // Rows are removed by title only, so each title keeps a single row, and a newer remote
        // path for the same title replaces the older one.
        sqLiteDatabase.delete("StickersCategoryInfo","category = ?",new String[]{title});
        ContentValues cv = new ContentValues();
        cv.put("remoteuri",remoteUri);
        cv.put("localuri",localUri);
        cv.put("category",title);
        sqLiteDatabase.insert("StickersCategoryInfo",null,cv);
        sqLiteDatabase.close();
    }
}
