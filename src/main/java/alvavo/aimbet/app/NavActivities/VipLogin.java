package alvavo.aimbet.app.NavActivities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen opened from the home screen's menu; the manifest gives its title.
 */
public class VipLogin extends AppCompatActivity {
}
