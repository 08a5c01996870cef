/*
 * Shows a grid of frame choices, three per row, built from JSON. The two-argument constructor
 * reads the stored "frames" preference, falls back to the bundled raw resource when that value is
 * not usable, and parses the "data" array into SimpleStickerModel objects with Gson. The dialog's
 * views do not exist yet at that point, so the constructor only sets pendingAdapter. onCreate then
 * inflates the layout, finds the RecyclerView and attaches a StickerAdapter that also receives
 * this dialog.
 */
package wedding.card.maker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerAdapter;

import com.google.gson.GsonBuilder;
import com.telriro.premiumhelper.Preferences;

import wd.AppComponents;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yd.PreferenceHelper;

import wedding.card.maker.OldModels.SimpleStickerModel;
import wedding.card.maker.R;

public class FrameSelectionDialog extends AlertDialog {

    public RecyclerView recyclerView;
    public Context context;
    /**
     * Set by the two-argument constructor so that onCreate knows the frames list is ready for an
     * adapter. With the one-argument constructor it stays false, context stays null and frames
     * stays empty.
     */
    public boolean pendingAdapter = false;
    public ArrayList<SimpleStickerModel> frames = new ArrayList<>();

    public FrameSelectionDialog(Context context) {
        super(context);
    }

    public FrameSelectionDialog(Context context, int themeResId) {
        // The themeResId argument is not used; this constructor always applies
        // MaterialNoActionTheme.
        super(context, R.style.MaterialNoActionTheme);
        this.context = context;
        ArrayList<SimpleStickerModel> models = new ArrayList<>();
        Preferences preferences = AppComponents.Companion.getInstance().preferences;
        String resStickers = PreferenceHelper.Defaults.getString(preferences, "frames", "");
        // Fall back to the bundled frame list when no stored one is usable
        if (!com.google.firebase.ConfigJson.isUsable(resStickers)) {
            resStickers = com.google.firebase.ConfigJson.readRaw(context, R.raw.frames);
        }
        try {
            // Expects an object whose "data" array holds one entry per frame. Each element is read
            // as a string and handed to Gson. A malformed document or a missing "data" key is
            // caught here, leaving models with whatever was parsed before the error, which may be
            // nothing.
            JSONArray jsonArray = new JSONObject(resStickers).getJSONArray("data");
            GsonBuilder gson = new GsonBuilder();
            for (int i = 0; i < jsonArray.length(); i++) {
                String s = jsonArray.getString(i);
                models.add((SimpleStickerModel) gson.create().fromJson(s, SimpleStickerModel.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        frames = models;
        // The RecyclerView only exists after onCreate, so the adapter is attached there
        if (recyclerView == null) {
            pendingAdapter = true;
        } else {
            StickerAdapter adapter = new StickerAdapter(context,models,this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_sticker);
        recyclerView = findViewById(R.id.rcv_sticker);

        // Uses the frames field, which is the same list the constructor built.
        if (pendingAdapter){
            StickerAdapter adapter = new StickerAdapter(context,frames,this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        }

    }
}
