package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wedding.card.maker.Models.GreetingsModel;

@RunWith(RobolectricTestRunner.class)
public class GreetingsModelTest {

    @Test
    public void savedDesignIsStoredUpdatedAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = context.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists InvitationInfo(id varchar(30), name varchar(255), location varchar(2048),"
                + " json text, HOUR VARCHAR(2), MINUTE VARCHAR(2), DAY VARCHAR(2), MONTH VARCHAR(2), YEAR VARCHAR(4),"
                + " enabled VARCHAR(1), thumbnail VARCHAR(1024))");
        GreetingsModel model = new GreetingsModel("1", "Card", "/bg.png", 10, 5, false, 1, 0, 2026, "{\"backgroundImage\":\"bg\"}", null);
        model.insert(context);
        assertEquals("bg", model.getThumbnailFromJson());

        model.name = "Renamed";
        model.update(context);
        GreetingsModel copy = new GreetingsModel("1", null, null, 0, 0, false, 0, 0, 0, null, null);
        copy.reload(context);
        assertEquals("Renamed", copy.name);
        assertEquals("/bg.png", copy.location);

        model.delete(context);
        Cursor c = db.rawQuery("select * from InvitationInfo where id = ?", new String[]{"1"});
        assertEquals(0, c.getCount());
        c.close();
        assertNull(new GreetingsModel("2", "", "", 0, 0, false, 0, 0, 0, "not json", null).getThumbnailFromJson());
    }
}
