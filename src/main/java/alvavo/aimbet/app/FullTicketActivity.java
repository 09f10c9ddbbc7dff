/*
 * Shows a single image full screen, its URL taken from the "imageUrl" extra of the starting intent
 * and loaded with Picasso. The theme from the stored "Theme" value is applied before the layout is
 * set. FLAG_SECURE keeps the window out of screenshots and the recent-apps preview. The back
 * button, the close button and the system back key all finish the activity with the same fade
 * transition.
 */
package alvavo.aimbet.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class FullTicketActivity extends AppCompatActivity {

    private static final String SHARED_PREF = "sharedPrefs";
    ImageView backBtn,closeBtn,fullTicketIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView so that the inflated layout uses the chosen theme.
        Utils.onActivityCreateSetTheme(this,loadTheme());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.full_ticket_view);

        backBtn = findViewById(R.id.backBtn);
        closeBtn = findViewById(R.id.closeBtn);
        fullTicketIv = findViewById(R.id.fullTicketIv);

        getSharedPreferences(SHARED_PREF,MODE_PRIVATE);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so that the fade applies to leaving this activity.
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });

        Intent intent = getIntent();
        String url = intent.getStringExtra("imageUrl");
        // The starting intent must carry the extra, since isEmpty is called on it; an empty string
        // leaves the image view blank.
        if(!url.isEmpty())
        {
            Picasso.get().load(url).into(fullTicketIv);
        }
    }


    public int loadTheme(){

        // Returns 0 when no theme has been saved yet.
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREF,MODE_PRIVATE);
        return sharedPreferences.getInt("Theme",0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
