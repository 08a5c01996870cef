/*
 * Shows the finished design's thumbnail from the GreetingsModel passed in the MODEL extra, and
 * wires the share, WhatsApp and Instagram buttons to their click listeners. onCreate sets the
 * shared AppComponents state to enabled and launches a DelayedComponentsTask in this activity's
 * lifecycle scope, so the task is cancelled if the activity is destroyed. Back navigation returns
 * to NewMainActivity instead of just closing this screen.
 */
package wedding.card.maker.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import wd.AppComponents;
import core.DelayedComponentsTask;
import listeners.InstagramClickListener;
import listeners.WhatsappClickListener;
import ads.AdTracker;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.R;

public class DesignCompleteActivity extends AppCompatActivity {
    public ImageView designImage;
    public ImageView shareButton;
    public ImageView whatsappButton;
    public ImageView instagramButton;
    public GreetingsModel greetingsModel;
    public static final int DEFAULT_FLAGS = 0;


    /**
     * super is not called. After the ad tracker sees the back press, CLEAR_TOP removes the
     * activities above an existing NewMainActivity in the task, this one included.
     */
    @Override
    public void onBackPressed() {
        AdTracker.onBackPressed(this);
        Intent intent = new Intent(this, NewMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_complete);

        AppComponents components = AppComponents.Companion.getInstance();
        components.state.enabled = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedComponentsTask(1000, components, this, -1, null, null));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Views are looked up again on every resume.
        designImage = (ImageView) findViewById(R.id.design_complete_image);
        shareButton = (ImageView) findViewById(R.id.design_share);
        whatsappButton = (ImageView) findViewById(R.id.share_whatsapp);
        instagramButton = (ImageView) findViewById(R.id.share_instagram);

        // finish() is called when the model is missing, but the click listeners below are still
        // attached.
        if (getIntent() == null || getIntent().getSerializableExtra("MODEL") == null) {
            finish();
        } else {
            greetingsModel = (GreetingsModel) getIntent().getSerializableExtra("MODEL");
            Uri uri = Uri.parse(greetingsModel.thumbnail);
            Glide.with(this).load(uri.getPath()).fitCenter().into(designImage);
        }

        shareButton.setOnClickListener(new com.yandex.div.internal.widget.ShareDesignClickListener(this, 1));

        whatsappButton.setOnClickListener(new WhatsappClickListener(this, 1));

        instagramButton.setOnClickListener(new InstagramClickListener(this, 1));

    }

}
