/*
 * Shows a three-column grid of sticker category names read from JSON. The two-argument constructor
 * reads the "sticker_categories" preference, falls back to the bundled raw resource when that
 * value is not usable, and collects each element of the "data" array as a string. The adapter is
 * deferred through pendingAdapter until onCreate has inflated the layout and found the
 * RecyclerView. It is then attached as a StickerCategoryAdapter that receives this dialog.
 */
package wedding.card.maker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerCategoryAdapter;

import com.telriro.premiumhelper.Preferences;

import wd.AppComponents;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yd.PreferenceHelper;

import wedding.card.maker.R;

public class StickerCategoryPickerDialog extends AlertDialog {

    public RecyclerView recyclerView;
    public ArrayList<String> categories = new ArrayList<>();
    public boolean pendingAdapter = false;
    public Context context;

    public StickerCategoryPickerDialog(Context context) {
        super(context);
    }

    public StickerCategoryPickerDialog(Context context, int themeResId) {
        // The themeResId argument is not used; this constructor always applies
        // MaterialNoActionTheme.
        super(context, R.style.MaterialNoActionTheme);
        this.context = context;
        ArrayList<String> models = new ArrayList<>();
        Preferences preferences = AppComponents.Companion.getInstance().preferences;
        String resStickers = PreferenceHelper.Defaults.getString(preferences, "sticker_categories", "");
        // Fall back to the bundled category list when no stored one is usable
        if (!com.google.firebase.ConfigJson.isUsable(resStickers)) {
            resStickers = com.google.firebase.ConfigJson.readRaw(context, R.raw.sticker_categories);
        }
        try {
            // A malformed document or a missing "data" key is caught, leaving the category list
            // partly filled or empty. A non-string element is converted to its string form by
            // getString.
            JSONArray jsonArray = new JSONObject(resStickers).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                models.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
         categories = models;
        // The RecyclerView only exists after onCreate, so the adapter is attached there
        if (recyclerView == null) {
            pendingAdapter = true;
        } else {
            StickerCategoryAdapter adapter = new StickerCategoryAdapter(context,models,this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sticker_category);
        recyclerView = findViewById(R.id.sticker_category_rcv);

        // Relies on the categories field set by the two-argument constructor; with the
        // one-argument constructor pendingAdapter stays false and no adapter is attached.
        if (pendingAdapter){
            StickerCategoryAdapter adapter = new StickerCategoryAdapter(context,categories,this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        }

    }
}
