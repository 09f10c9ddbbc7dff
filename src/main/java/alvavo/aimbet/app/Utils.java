package alvavo.aimbet.app;

import android.app.Activity;

public class Utils {

    /**
     * The themes a screen can take, by the index that is stored for it; 0 is the app's theme.
     */
    private static final int[] THEMES = {R.style.AppTheme};

    /**
     * Applies the theme at the given index. Call it before setContentView so the layout is
     * inflated with that theme.
     */
    public static void onActivityCreateSetTheme(Activity activity, int theme) {
        activity.setTheme(THEMES[theme]);
    }
}
