/*
 * Fragment that lists the saved designs and opens a private SQLite database for the lifetime of
 * its view. On every resume it empties designs and starts a background thread running
 * SavedDesignLoader with this fragment, so the list is rebuilt rather than appended to. The host
 * activity may implement CreateInvitationListener to receive the create-invitation click;
 * otherwise the button does nothing.
 */
package app.format;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.impl.SavedDesignLoader;

import java.util.ArrayList;

import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.R;

public class SavedDesignFragment extends Fragment {

    public static final int DEFAULT_CODE = 0;
    /**
     * Shared with DeleteDesignClickListener, which looks up the design to delete by its position
     * here.
     */
    public final ArrayList<GreetingsModel> designs = new ArrayList<>();
    public SQLiteDatabase database;
    public RecyclerView recyclerView;
    public CreateInvitationListener listener;
    public GreetingsModel selectedDesign;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_saved_design, container, false);
        recyclerView = view.findViewById(R.id.my_cards_rcv);

        AppCompatButton button = view.findViewById(R.id.btn_saved_design_create_invitation);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCreateInvitationClick();
                }
            }
        });

        // Opened here and closed in onDestroyView, so the handle is valid only while the view
        // exists.
        database = getActivity().openOrCreateDatabase("InvitationMakerDB",
                Context.MODE_PRIVATE, null);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        designs.clear();
        new Thread(new SavedDesignLoader(this, 2)).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        database.close();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The interface is optional: a host that does not implement it is accepted, and listener
        // stays null.
        if (context instanceof CreateInvitationListener) {
            listener = (CreateInvitationListener) context;
        }
    }

    public interface CreateInvitationListener {
        void onCreateInvitationClick();
    }
}
