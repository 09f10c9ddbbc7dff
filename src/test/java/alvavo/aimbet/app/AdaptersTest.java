/*
 * Checks the list adapters by running each one in a RecyclerView inside a real activity that
 * Robolectric starts. Each test builds its items by hand and passes the adapter to show(), which
 * attaches it and drains the main looper so that the rows exist. The test then reads the row views
 * directly. Rows are rebound in place with bindViewHolder to check that a recycled row does not
 * keep what it showed before. A SampleBlogs server, created fresh for each test, serves the
 * images, and stop() closes it.
 */
package alvavo.aimbet.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import alvavo.aimbet.app.NavActivities.TicketActivity;

/**
 * The list adapters, each in a RecyclerView of a running activity, and the rules of the post rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Created anew before each test, so its port and its list of requested paths never carry over
     * from one test to the next.
     */
    private SampleBlogs blogs;
    /**
     * Serves only as a host for the views; its class adds nothing to AppCompatActivity.
     */
    private TicketActivity activity;
    private RecyclerView list;
    /**
     * Starts as null. The first bindPost call creates it, and every later call rebinds these same
     * views, as recycling would.
     */
    private BlogParseAdapter.ViewHolder postRow;

    @Before
    public void start() throws Exception {
        blogs = new SampleBlogs();
        // setup() runs the activity through create, start and resume, so it is attached and can
        // show views.
        activity = Robolectric.buildActivity(TicketActivity.class).setup().get();
        list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no children, and every getChildCount
        // check would see 0.
        list.setLayoutManager(new LinearLayoutManager(activity));
        // In a scrolling parent, as on the home screen, so that every row is laid out
        NestedScrollView scroll = new NestedScrollView(activity);
        scroll.addView(list);
        activity.setContentView(scroll);
    }

    @After
    public void stop() {
        // Closing also calls SampleBlogs.database(null), so a test that points the database at
        // stubs/missing.json does not leave it there for the next test.
        blogs.close();
    }

    /**
     * Attaching the adapter only queues the layout work. idle() runs that work, so getChildAt
     * returns bound rows as soon as this method returns.
     */
    private void show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The row index counts laid-out children, not adapter positions. The method returns null if
     * the click starts no activity.
     */
    private Intent tapImage(int row) {
        list.getChildAt(row).findViewById(R.id.displayImageIv).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static BlogParseItem post(String title, String image, String league, String score, String outcome) {
        return new BlogParseItem(title, image, "https://bookmaker.example/" + title, "Dec 16, 2026", league,
                "Home vs Away", "19:00", "Draw", "3.00", score, outcome);
    }

    @Test
    public void ticketsAdapterShowsAtMostFourCardsWithTheDatabasesZoomText() {
        ArrayList<BlogParseItem> posts = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Only t1 has an empty image address. The other five load ad.png from the local
            // server.
            posts.add(post("t" + i, i == 1 ? "" : blogs.base + "/ad.png", "Spain", "1-0", "Won"));
        }
        TicketsAdapter adapter = new TicketsAdapter(posts, activity);
        show(adapter);
        // There are six posts but only four children, because the adapter shows no more than four.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals("t" + i, text(list.getChildAt(i), R.id.imageTitleTv));
            assertEquals("Tap the ticket to zoom", text(list.getChildAt(i), R.id.zoomTextTv));
        }
        // t1's card is hidden because its image address is empty, while t2 has an image and stays
        // visible.
        assertEquals(View.GONE, list.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).getVisibility());
        Intent opened = tapImage(2);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://bookmaker.example/t2", opened.getDataString());

        // The hidden card, bound again to a post with an image, shows
        adapter.bindViewHolder((TicketsAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(1)), 2);
        assertEquals(View.VISIBLE, list.getChildAt(1).getVisibility());

        // A database that can't be read leaves the cards as they are
        SampleBlogs.database("stubs/missing.json");
        // A new adapter over the same posts. The titles must still be bound even though the zoom
        // text's source can't be read.
        show(new TicketsAdapter(posts, activity));
        assertEquals("t0", text(list.getChildAt(0), R.id.imageTitleTv));
    }

    @Test
    public void ticketParseAdapterShowsDateAndImageAndClearsARecycledRow() throws Exception {
        ArrayList<TicketParseItem> tickets = new ArrayList<>();
        // The first ticket has an image and the second has an empty address, so rebinding a row
        // from one to the other tests the clearing.
        tickets.add(new TicketParseItem("Dec 12, 2026", blogs.base + "/ad.png"));
        tickets.add(new TicketParseItem("Dec 13, 2026", ""));
        TicketParseAdapter adapter = new TicketParseAdapter(tickets, activity);
        show(adapter);
        assertEquals("Dec 12, 2026", text(list.getChildAt(0), R.id.imageTitleTv));
        assertEquals("Dec 13, 2026", text(list.getChildAt(1), R.id.imageTitleTv));
        ImageView first = list.getChildAt(0).findViewById(R.id.displayImageIv);
        // The image loads in the background from the server. Waiting until it appears means the
        // later check sees it replaced, not simply never set.
        SampleBlogs.idleUntil(() -> first.getDrawable() != null);

        // The row that showed the first ticket now shows the one with no image
        adapter.bindViewHolder((TicketParseAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(0)), 1);
        // After the row is rebound to the ticket with no image, the drawable must be a
        // ColorDrawable of color 0. The cast fails if the old image is still there.
        ColorDrawable cleared = (ColorDrawable) first.getDrawable();
        assertEquals(0, cleared.getColor());
        assertEquals("Dec 13, 2026", text(list.getChildAt(0), R.id.imageTitleTv));
    }

    @Test
    public void adsParseAdapterShowsTitlesOpensLinksAndHidesCardsWithoutImage() {
        ArrayList<AdsParseItem> ads = new ArrayList<>();
        ads.add(new AdsParseItem("Welcome bonus", blogs.base + "/ad.png", "https://bookmaker.example/welcome"));
        ads.add(new AdsParseItem("No picture", "", "https://bookmaker.example/none"));
        AdsParseAdapter adapter = new AdsParseAdapter(ads, activity);
        show(adapter);
        assertEquals("Welcome bonus", text(list.getChildAt(0), R.id.imageTitleTv));
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).getVisibility());
        assertEquals("https://bookmaker.example/welcome", tapImage(0).getDataString());

        // Rebinding the hidden second row to the first ad must make it visible again, so the
        // adapter has to set visibility in both cases.
        adapter.bindViewHolder((AdsParseAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(1)), 0);
        assertEquals(View.VISIBLE, list.getChildAt(1).getVisibility());
    }

    /** Binds one post to a row of BlogParseAdapter, the same row each time, as when it is recycled. */
    private View bindPost(BlogParseItem item) {
        ArrayList<BlogParseItem> posts = new ArrayList<>();
        posts.add(item);
        // A new adapter is made for each call, but the holder is reused, so only binding is tested
        // here.
        BlogParseAdapter adapter = new BlogParseAdapter(posts, activity);
        if (postRow == null) {
            postRow = adapter.createViewHolder(list, 0);
        }
        adapter.bindViewHolder(postRow, 0);
        return postRow.itemView;
    }

    @Test
    public void flagIsPickedByTheLastMatchingLeagueKey() {
        // Several names contain a shorter name from the same list: "Dominican Republic" contains
        // "Dominica" and "Nigeria" contains "Niger". Others share words, such as "UEFA" or
        // "Champions League". Each name must still get its own flag, which the test name puts down
        // to the last matching key winning. "Regional Cup" matches none and gets transparent.
        String[] leagues = {"UEFA Champions League", "Club World Cup", "Dominican Republic", "Dominica",
                "Nigeria", "Niger", "UEFA Nations League", "AFC Asian Champions League", "CAF Champions League",
                "CONCACAF Gold Cup", "Regional Cup"};
        int[] flags = {R.drawable.ucl, R.drawable.club_world_cup, R.drawable.dominican_rep, R.drawable.dominica,
                R.drawable.nigeria, R.drawable.niger, R.drawable.nations_league, R.drawable.afc_cl, R.drawable.caf,
                R.drawable.gold_cup, android.R.color.transparent};
        for (int i = 0; i < leagues.length; i++) {
            // The empty image address keeps the row from loading its own image, so only the flag
            // is checked.
            ImageView flag = bindPost(post("p", "", leagues[i], "1-0", "Won")).findViewById(R.id.flagIv);
            // The league name serves as the failure message, and getCreatedFromResId tells which
            // resource the drawable was made from.
            assertEquals(leagues[i], flags[i], shadowOf(flag.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void outcomeAndScoreFollowTheRowRules() {
        // In these cases an outcome containing "Won" or a check mark shows "Won" and a cross mark
        // shows "Lost". Lower-case "won" shows "...", so case matters. Scores such as "2-1" are
        // shown as given, but "", "Postponed" and "-" become a football.
        String[][] cases = {
                // outcome, shown outcome, score, shown score
                {"Won \u2713", "Won", "2-1", "2-1"},
                {"Won", "Won", "", "\u26bd"},
                {"\u274c", "Lost", "Postponed", "\u26bd"},
                {"Lost", "Lost", "0-0", "0-0"},
                {"won", "...", "-", "\u26bd"},
        };
        for (String[] c : cases) {
            // All the cases bind the same row in order. The "..." case comes after "Lost", so it
            // also checks that a recycled row loses its red color.
            View row = bindPost(post("p", "", "Spain", c[2], c[0]));
            assertEquals(c[1], text(row, R.id.outcomeTv));
            assertEquals(c[3], text(row, R.id.scoreTv));
            int color = ((TextView) row.findViewById(R.id.outcomeTv)).getCurrentTextColor();
            if (c[1].equals("Won")) {
                assertEquals(activity.getColor(R.color.color_won), color);
            } else if (c[1].equals("Lost")) {
                assertEquals(activity.getColor(R.color.color_lost), color);
            } else {
                // An outcome that is neither "Won" nor "Lost" must take the match line's ordinary
                // text color.
                assertEquals(((TextView) row.findViewById(R.id.matchTv)).getCurrentTextColor(), color);
            }
        }
    }
}
