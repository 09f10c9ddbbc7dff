package alvavo.aimbet.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import alvavo.aimbet.app.Fragments.BlogScrapFragment;

/**
 * Launcher. Shows the home screen fragment under the action bar, whose menu the fragment fills.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The home screen applies the stored night mode too; applied first here, the activity
        // starts in it instead of being recreated while the home screen loads.
        AppCompatDelegate.setDefaultNightMode(
                getSharedPreferences("SharedPrefs", MODE_PRIVATE).getInt("NightModeInt", 1));
        super.onCreate(savedInstanceState);

        // When Android recreates the activity, the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new BlogScrapFragment())
                    .commit();
        }
    }
}
