package alvavo.aimbet.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import alvavo.aimbet.app.Fragments.BlogScrapFragment;

/**
 * Launcher. Shows the home screen fragment under the action bar, whose menu the fragment fills.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When Android recreates the activity, the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new BlogScrapFragment())
                    .commit();
        }
    }
}
