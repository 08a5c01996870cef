/*
 * Fragment that lists ready-made card templates in a two-column grid and starts an editing session
 * when one is tapped. The list JSON comes from a preference string, or from a bundled raw resource
 * when that string is not usable, and Gson parses it into ReadyMadeModel items. A selection shows
 * a loading dialog, downloads the item's thumbnail and hands off to ReadyMadeDownloadCallback,
 * which ends by calling openEditor.
 */
package app.format;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.NetworkCheck;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.ReadyMadeAdapter;
import ads.AdTracker;
import com.telriro.premiumhelper.Preferences;
import yd.PreferenceHelper;
import wd.AppComponents;
import tasks.FileDownloadTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.Models.ReadyMadeModel;
import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.dialog.LoadingAnimDialog;
import wedding.card.maker.dialog.NoInternetDialog;

public class ReadyMadeFragment extends Fragment implements ReadyMadeAdapter.OnReadyMadeClickListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * The fragment instance outlives its view, so this list is kept across view recreation; the
     * adapter holds this same list, and additions show after notifyDataSetChanged.
     */
    public final ArrayList<ReadyMadeModel> readyMadeItems = new ArrayList<>();
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ReadyMadeAdapter adapter;

    /**
     * Called by the download callbacks with the fragment as owner. It shows an interstitial first,
     * then starts the editor activity with the model as the "MODEL" extra, which this putExtra
     * overload accepts only for a Parcelable or Serializable model.
     */
    public static void openEditor(ReadyMadeFragment owner, GreetingsModel data) {
        AdTracker.showInterstitial(owner.requireActivity());

        Intent intent = new Intent(owner.getActivity(), GreetingsMakerActivity2.class);
        intent.putExtra("MODEL", data);
        owner.startActivity(intent);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(wedding.card.maker.R.layout.fragment_ready_made, container, false);

        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        boolean isSelected_Readymade = prefs.getBoolean("readymade", false);

        recyclerView = view.findViewById(wedding.card.maker.R.id.ready_made_grid);
        progressBar = view.findViewById(wedding.card.maker.R.id.pgbar_ready_made);

        adapter = new ReadyMadeAdapter();
        adapter.context = getActivity();
        adapter.items = readyMadeItems;
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);
        // Two spans; the orientation argument 1 equals StaggeredGridLayoutManager.VERTICAL, so the
        // grid scrolls vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);

        recyclerView.setLayoutManager(layoutManager);

        // Remote config value, falling back to the bundled raw resource
        Context appContext = requireContext();
        Preferences preferences = AppComponents.Companion.getInstance().preferences;
        String readyMadeJson = PreferenceHelper.Defaults.getString(preferences, "readymade", "");
        if (!com.google.firebase.ConfigJson.isUsable(readyMadeJson)) {
            readyMadeJson = com.google.firebase.ConfigJson.readRaw(appContext, wedding.card.maker.R.raw.readymade);
        }

        ArrayList<ReadyMadeModel> loadedItems = new ArrayList<>();
        try {
            // Expects an object with a "data" array and passes each element to Gson in its string
            // form. On a JSONException, items parsed before the failure are kept and the rest are
            // dropped.
            JSONArray jsonArray = new JSONObject(readyMadeJson).getJSONArray("data");
            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
            for (int i = 0; i < jsonArray.length(); i++) {
                loadedItems.add((ReadyMadeModel) gsonBuilder.create().fromJson(jsonArray.getString(i), ReadyMadeModel.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Parsing is synchronous, so the progress bar can be hidden as soon as it returns.
        progressBar.setVisibility(View.GONE);

        for (ReadyMadeModel rm : loadedItems) {
            // contains relies on ReadyMadeModel.equals, so a recreated view skips items already in
            // the retained list only if equal items compare equal.
            if (!readyMadeItems.contains(rm)) {
                readyMadeItems.add(rm);
            }
        }

        adapter.notifyDataSetChanged();

        // Offline, the grid is still filled, but its container is made INVISIBLE, keeping its
        // space, and a NoInternetDialog is shown.
        if (!NetworkCheck.isConnected(getActivity())) {
            Context context = getActivity();
            NoInternetDialog dialog = new NoInternetDialog(context);
            dialog.show();

            view.findViewById(wedding.card.maker.R.id.rl_ready_made).setVisibility(View.INVISIBLE);
        } else {
            view.findViewById(wedding.card.maker.R.id.rl_ready_made).setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReadyMadeSelected(ReadyMadeModel model) {
        // The download callbacks dismiss this dialog once every part of the template is local;
        // nothing here closes it.
        LoadingAnimDialog dialog = new LoadingAnimDialog(getActivity());
        dialog.show();

        FileDownloadTask task = new FileDownloadTask(getActivity(),
                new ReadyMadeDownloadCallback(this, model, dialog));
        task.execute(model.getThumbnail(), ".jpg");
    }
}
