/*
 * Starts MainActivity through Robolectric as a launch would, with SampleBlogs serving the ads
 * page, the posts page and the images. Checks the home screen end to end: the ad carousel, the
 * post list, search, the menu's screens and links, night mode and swipe-to-refresh. startApp sets
 * day mode, starts the activity and waits until the shimmer placeholder is hidden, which the tests
 * treat as loading having ended. The helpers reach the toolbar menu, the pager and the post list,
 * and drain the main looper before views are read.
 */
package alvavo.aimbet.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import alvavo.aimbet.app.Fragments.BlogScrapFragment;
import alvavo.aimbet.app.NavActivities.ContactActivity;
import alvavo.aimbet.app.NavActivities.TicketActivity;
import alvavo.aimbet.app.NavActivities.VipLogin;
import alvavo.aimbet.app.NavActivities.VipTipsTerms;

/**
 * The home screen, started as Android starts the app, on the sample blogs and database of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SampleBlogs blogs;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // Night mode is static, app-wide state in AppCompatDelegate, and the theme test changes
        // it, so each test first goes back to day mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        blogs = new SampleBlogs();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        View shimmer = activity.findViewById(R.id.shimmerLayout);
        // The background page loads hit the local server while idleUntil advances the clock in
        // steps of 20 ms.
        SampleBlogs.idleUntil(() -> shimmer.getVisibility() == View.GONE);
    }

    @After
    public void stop() {
        blogs.close();
    }

    private Menu menu() {
        // AppCompat gives the toolbar it uses as the action bar this library id. The fragment's
        // menu items sit in that toolbar.
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        return bar.getMenu();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.horizontalViewpager);
    }

    /** The carousel's ad titles, page by page. */
    private List<String> adTitles() {
        // A ViewPager keeps only the pages near the current one as children, so each page is made
        // current in turn. The set drops titles seen more than once and keeps the order in which
        // they first appear.
        Set<String> titles = new LinkedHashSet<>();
        for (int i = 0; i < pager().getAdapter().getCount(); i++) {
            pager().setCurrentItem(i, false);
            for (int c = 0; c < pager().getChildCount(); c++) {
                titles.add(((TextView) pager().getChildAt(c).findViewById(R.id.imageTitleTv)).getText().toString());
            }
        }
        return new ArrayList<>(titles);
    }

    private RecyclerView posts() {
        RecyclerView posts = activity.findViewById(R.id.postsRecyclerview);
        // Runs pending work such as a new search filter, so the children match the adapter before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return posts;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A post row as the screen shows it. */
    private static String row(View row) {
        // The fields are joined in the order of the header printed in the first test, so a whole
        // row can be compared as one string.
        return String.join(" | ", text(row, R.id.blogDateTv), text(row, R.id.blogLeagueTv),
                text(row, R.id.matchTv), text(row, R.id.blogTimeTv), text(row, R.id.blogPickTv),
                text(row, R.id.oddsTv), text(row, R.id.scoreTv), text(row, R.id.outcomeTv));
    }

    private Intent clickMenuItem(int id) {
        ShadowActivity shadow = shadowOf(activity);
        // ShadowActivity selects the item as a tap would. The looper is then drained so that any
        // work posted in response has run.
        shadow.clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the item starts no activity, as the rate link does with an unreadable
        // database.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void startShowsTheHomeScreenWithItsMenu() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof BlogScrapFragment);
        Menu menu = menu();
        // Counts every item in the menu, visible or not.
        assertEquals(9, menu.size());
        assertTrue(menu.findItem(R.id.action_search).getActionView() instanceof SearchView);
        assertEquals("Change theme", menu.findItem(R.id.action_changeTheme).getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipe).getVisibility());

        // What the home screen shows, for the README's start command
        System.out.println("Ads:");
        for (String title : adTitles()) {
            System.out.println("  " + title);
        }
        System.out.println("Posts (date | league | match | time | pick | odds | score | outcome):");
        RecyclerView posts = posts();
        for (int i = 0; i < posts.getChildCount(); i++) {
            System.out.println("  " + row(posts.getChildAt(i)));
        }
    }

    @Test
    public void carouselHoldsTheAdsOpensTheirLinksAndScrollsByItself() throws Exception {
        // The titles must appear in the order of the ads page, with none repeated.
        assertEquals(Arrays.asList("Welcome bonus 100%", "Free bet every Friday", "Cash out live"), adTitles());

        pager().setCurrentItem(0, false);
        // Child indices do not follow page numbers, so the welcome card is found by its title.
        for (int c = 0; c < pager().getChildCount(); c++) {
            View page = pager().getChildAt(c);
            if (text(page, R.id.imageTitleTv).equals("Welcome bonus 100%")) {
                page.findViewById(R.id.displayImageIv).performClick();
            }
        }
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://bookmaker.example/welcome", opened.getDataString());
        // The carousel's cards load their images from the local server too.
        SampleBlogs.idleUntil(() -> blogs.requested.contains("/ad.png"));

        // It scrolls by itself once resumed, wrapping round, and not while paused
        controller.pause();
        // Ten seconds pass while the activity is paused, and the pager must not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, pager().getCurrentItem());
        controller.resume();
        // The times fit a step about every three seconds: 3.5 s after resume the pager is on page
        // 1, at 6.5 s it is on page 2, and at 9.5 s it has wrapped back to page 0 after the last
        // of the three pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, pager().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pager().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager().getCurrentItem());

        // New ads replace the pages on show
        ArrayList<AdsParseItem> newAds = new ArrayList<>();
        for (String title : new String[] {"Boost", "Jackpot", "Cashback"}) {
            newAds.add(new AdsParseItem(title, blogs.base + "/ad.png", "https://bookmaker.example/" + title));
        }
        ((AdsAdapter) pager().getAdapter()).addData(newAds);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Boost", "Jackpot", "Cashback"), adTitles());

        // A card whose image address is empty is hidden
        ArrayList<AdsParseItem> ads = new ArrayList<>();
        ads.add(new AdsParseItem("No picture", "", "https://bookmaker.example/none"));
        // A one-card adapter whose image address is empty.
        pager().setAdapter(new AdsAdapter(ads, activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pager().getChildAt(0).getVisibility());
    }

    @Test
    public void postListShowsEachPostByTheAdaptersRules() {
        RecyclerView posts = posts();
        // The sample posts page holds four posts.
        assertEquals(4, posts.getAdapter().getItemCount());
        assertEquals("Dec 12, 2026 | UEFA Champions League | Arsenal vs Bayern | 20:00 | Over 2.5 | 1.85 | 2-1 | Won",
                row(posts.getChildAt(0)));
        assertEquals("Dec 13, 2026 | England Premier League | Chelsea vs Leeds | 16:00 | Home win | 1.60 | 0-1 | Lost",
                row(posts.getChildAt(1)));
        // The third post's score and outcome fall under the row rules checked in AdaptersTest, so
        // it shows a football and "...".
        assertEquals("Dec 14, 2026 | Club World Cup | Al Ahly vs Monterrey | 18:30 | Both teams score | 1.95 | \u26bd | ...",
                row(posts.getChildAt(2)));
        assertEquals(activity.getColor(R.color.color_won),
                ((TextView) posts.getChildAt(0).findViewById(R.id.outcomeTv)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_lost),
                ((TextView) posts.getChildAt(3).findViewById(R.id.outcomeTv)).getCurrentTextColor());
        // The fourth post's match, per the search test, is Enyimba vs Rivers United, and its row
        // must show the nigeria flag.
        int[] flags = {R.drawable.ucl, R.drawable.england, R.drawable.club_world_cup, R.drawable.nigeria};
        for (int i = 0; i < flags.length; i++) {
            ImageView flag = posts.getChildAt(i).findViewById(R.id.flagIv);
            assertEquals(flags[i], shadowOf(flag.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void postsReachTheListOnTheMainThreadWhenLoadingEnds() throws Exception {
        // Holds back the server's reply for the posts page until countDown is called, so the new
        // activity starts before any posts arrive.
        blogs.postsHeld = new CountDownLatch(1);
        // A second activity, separate from the one startApp waits on.
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.postsRecyclerview);
        blogs.postsHeld.countDown();
        // Loading has ended once its result waits on the main thread
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        // The list is still empty until the queued work runs, so the posts are delivered on the
        // main thread.
        assertEquals(0, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void searchFiltersPostsByLeagueOrMatchAndClearingBringsAllBack() {
        SearchView search = (SearchView) menu().findItem(R.id.action_search).getActionView();
        // A query set without submitting still filters the list. The lower-case "premier" matches
        // two of the four posts, so case is ignored.
        search.setQuery("premier", false);
        assertEquals(2, posts().getAdapter().getItemCount());
        search.setQuery("ENYIMBA", false);
        // "ENYIMBA" matches a post by its match name rather than its league, with case again
        // ignored.
        assertEquals(1, posts().getAdapter().getItemCount());
        assertEquals("Enyimba vs Rivers United", text(posts().getChildAt(0), R.id.matchTv));
        search.setQuery("tennis", false);
        assertEquals(0, posts().getAdapter().getItemCount());
        search.setQuery("", false);
        // Clearing the query brings back all four posts.
        assertEquals(4, posts().getAdapter().getItemCount());
    }

    @Test
    public void menuOpensItsScreens() {
        // Items and screens are parallel arrays: each menu item at an index must start the screen
        // at the same index.
        int[] items = {R.id.action_tickets, R.id.action_vip, R.id.action_contact, R.id.action_login};
        Class<?>[] screens = {TicketActivity.class, VipTipsTerms.class, ContactActivity.class, VipLogin.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(screens[i].getName(), clickMenuItem(items[i]).getComponent().getClassName());
        }
    }

    @Test
    public void menuLinksUseTheDatabaseValues() {
        Intent channel = clickMenuItem(R.id.action_channel);
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        // The channel and store addresses come from the sample database, not from the app's
        // resources.
        assertEquals("https://t.me/aimbet_tips", channel.getDataString());

        Intent rate = clickMenuItem(R.id.action_rate);
        assertEquals("https://play.google.com/store/apps/details?id=alvavo.aimbet.app", rate.getDataString());

        Intent chooser = clickMenuItem(R.id.action_share);
        // Sharing starts a chooser, and the send Intent sits inside it as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Check our the best tipster: https://play.google.com/store/apps/details?id=alvavo.aimbet.app",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // With a database that can't be read, the screen still starts, and rate has no link to open
        SampleBlogs.database("stubs/missing.json");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the database unreadable, the rate item starts no activity.
        assertNull(clickMenuItem(R.id.action_rate));
    }

    @Test
    public void changeThemeSwitchesNightModeAndTheChoiceHolds() throws Exception {
        // The test starts in day mode, so one tap switches to night mode.
        clickMenuItem(R.id.action_changeTheme);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Recreating the activity must not undo the choice.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The next start of the app, in a new process, loads the home screen in night mode
        controller.pause().stop().destroy();
        // The static mode and the screen qualifier are both reset, so night mode on the next start
        // can only come from the choice MainActivity reads from SharedPrefs.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.setQualifiers("notnight");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View shimmer = activity.findViewById(R.id.shimmerLayout);
        SampleBlogs.idleUntil(() -> shimmer.getVisibility() == View.GONE);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        clickMenuItem(R.id.action_changeTheme);
        // A second tap switches back to day mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void swipeRestartsMainActivity() {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection fires a refresh without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        // The refresh spinner is already off right after onRefresh returns.
        assertTrue(!swipe.isRefreshing());
        // The restart comes after a short delay, and 200 ms of clock time covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }
}
