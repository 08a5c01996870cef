/*
 * Checks the saved-designs screen using one design that setup makes by picking the first template
 * and returning to the main screen. The list helper waits for the adapter and then lays the
 * RecyclerView out. Without that layout, findViewHolderForAdapterPosition has no holders to
 * return. The tests open a card, delete one behind a confirmation, and start a new design from the
 * screen.
 */
package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.MyCardAdapter;
import app.format.SavedDesignFragment;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.activity.GreetingsMakerActivity2;

public class SavedDesignsTest extends AppTest {
    GreetingsModel made;

    @Before
    public void makeADesign() throws Exception {
        made = (GreetingsModel) AppDriver.pickTemplate(main, 0).getSerializableExtra("MODEL");
        // Back on main, the saved-designs button then opens the list fragment.
        main.onBackPressed();
        AppDriver.idle();
        main.findViewById(R.id.nm_saved_design).performClick();
        AppDriver.idle();
    }

    RecyclerView list() throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.my_cards_rcv);
        // The adapter is set only once the designs have loaded, so the helper waits for it.
        AppDriver.waitUntil(() -> list.getAdapter() != null);
        // Without a layout pass the list has no view holders, and position lookups return null.
        AppDriver.layout(list);
        return list;
    }

    @Test
    public void theListShowsADesignAndOpensIt() throws Exception {
        RecyclerView list = list();
        assertEquals(1, list.getAdapter().getItemCount());
        MyCardAdapter.CardViewHolder card = (MyCardAdapter.CardViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(made.name, card.nameView.getText().toString());
        // Tapping the thumbnail opens the design in the editor under the same id.
        card.thumbnail.performClick();
        Intent editor = AppDriver.nextStarted(main, GreetingsMakerActivity2.class);
        assertEquals(made.id, ((GreetingsModel) editor.getSerializableExtra("MODEL")).id);
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheDesign() throws Exception {
        // Cancel keeps the single item. Each list() call lays the list out again after the dialog
        // closes.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_my_card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, list().getAdapter().getItemCount());

        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_my_card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the count reaches 0 only later, so it is polled.
        AppDriver.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.my_cards_rcv)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void createOpensTheTemplates() {
        main.findViewById(R.id.btn_saved_design_create_invitation).performClick();
        AppDriver.idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ready made"));
        // After the templates open, the saved-design fragment can still be found by its tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("saved design fragment") instanceof SavedDesignFragment);
    }
}
