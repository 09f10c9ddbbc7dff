/*
 * Starts FullTicketActivity with an imageUrl extra. Checks that the image is fetched from the
 * local server and shown, and that both the back and the close buttons finish the activity. Also
 * checks that an empty address sends no request and leaves the view blank.
 */
package alvavo.aimbet.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullTicketActivityTest {

    private SampleBlogs blogs;

    @Before
    public void serve() throws Exception {
        blogs = new SampleBlogs();
    }

    @After
    public void stop() {
        blogs.close();
    }

    private FullTicketActivity start(String imageUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullTicketActivity.class)
                .putExtra("imageUrl", imageUrl);
        // setup() takes the activity through create and resume, so its views exist and the load
        // has begun.
        return Robolectric.buildActivity(FullTicketActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTicketAndBackOrCloseEndsIt() throws Exception {
        FullTicketActivity activity = start(blogs.base + "/ad.png");
        ImageView ticket = activity.findViewById(R.id.fullTicketIv);
        // The image arrives from a background load, so the test polls until a drawable appears,
        // for up to 500 steps of 20 ms.
        SampleBlogs.idleUntil(() -> ticket.getDrawable() != null);
        // The server records every path it is asked for, so this shows the image came over HTTP.
        assertTrue(blogs.requested.contains("/ad.png"));

        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());

        // A second activity is started because the first one is already finishing.
        FullTicketActivity again = start(blogs.base + "/ad.png");
        again.findViewById(R.id.closeBtn).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void anEmptyAddressLeavesTheImageBlank() {
        FullTicketActivity activity = start("");
        assertNull(((ImageView) activity.findViewById(R.id.fullTicketIv)).getDrawable());
        // No path was requested at all, so an empty address never reaches the server.
        assertTrue(blogs.requested.isEmpty());
    }
}
