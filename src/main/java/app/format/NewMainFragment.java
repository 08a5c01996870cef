/*
 * Home screen fragment that inflates the main layout, binds its cards, rows and buttons, and gives
 * each one its own click handler. The host activity must implement NewMainFragmentListener:
 * onAttach rejects any other context, onDetach drops the reference and onResume restores it. The
 * go-premium button is hidden whenever PremiumUtils reports premium. That check runs both when the
 * view is created and on every resume, so a change of premium state made elsewhere shows on
 * return.
 */
package app.format;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import callbacks.NewMainFragmentListener;
import handlers.CardClickHandler;
import handlers.RowClickHandler;
import wd.PremiumUtils;
import wedding.card.maker.R;

public class NewMainFragment extends Fragment {

    public static final int DEFAULT_CODE = 0;
    public NewMainFragmentListener listener = null;
    public CardView savedDesignCard;
    public CardView readyMadeCard;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public AppCompatButton goPremiumButton;
    public AppCompatButton settingsButton;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_main, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the fragment from calling into an activity it is no longer
        // attached to.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // goPremiumButton is bound in onViewCreated, which the fragment lifecycle runs before
        // onResume, so it is non-null here.
        goPremiumButton.setVisibility(PremiumUtils.isPremium() ? View.GONE : View.VISIBLE);

        // Restores the listener cleared in D(); the cast throws if the object returned by getActivity() does
        // not implement the interface.
        if (listener == null) {
            listener = (NewMainFragmentListener) getActivity();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        savedDesignCard = view.findViewById(R.id.nm_saved_design);
        readyMadeCard = view.findViewById(R.id.nm_readymade);
        settingsButton = view.findViewById(R.id.settings_btn);
        rateLayout = view.findViewById(R.id.ll_rate);
        shareLayout = view.findViewById(R.id.ll_share);
        goPremiumButton = view.findViewById(R.id.new_main_go_premium);

        goPremiumButton.setVisibility(PremiumUtils.isPremium() ? View.GONE : View.VISIBLE);

        settingsButton.setOnClickListener(new SecondaryActionListener(this));
        savedDesignCard.setOnClickListener(new PrimaryActionListener(this));
        readyMadeCard.setOnClickListener(new CardClickHandler(this, 1));
        rateLayout.setOnClickListener(new RowClickHandler(this, 1));
        shareLayout.setOnClickListener(new LaunchActionListener(this));
        goPremiumButton.setOnClickListener(new MainScreenClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The check fails at attach time rather than at the first callback, so a host without the
        // interface crashes at once.
        if (!(context instanceof NewMainFragmentListener)) {
            throw new ClassCastException("Implement NewMainFragmentListener interface");
        }
        listener = (NewMainFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
