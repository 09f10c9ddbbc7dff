/*
 * Shows betting posts and a banner carousel, both scraped from two blog pages with Jsoup, plus a
 * menu that searches the posts and opens other screens or links. onCreateView applies the saved
 * night mode, starts a one-time Firebase read for the update link and channel id, wires the views,
 * and starts Content. Content fills the ad list and its own post list on a background thread. It
 * then appends the posts to blogParseItems on the main thread and builds the carousel adapter. The
 * search listener filters blogParseItems into postsAdapter. Pull-to-refresh starts MainActivity
 * instead of scraping again in place.
 */
package alvavo.aimbet.app.Fragments;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import alvavo.aimbet.app.AdsAdapter;
import alvavo.aimbet.app.AdsParseAdapter;
import alvavo.aimbet.app.AdsParseItem;
import alvavo.aimbet.app.BlogParseAdapter;
import alvavo.aimbet.app.BlogParseItem;
import alvavo.aimbet.app.MainActivity;
import alvavo.aimbet.app.NavActivities.ContactActivity;
import alvavo.aimbet.app.NavActivities.TicketActivity;
import alvavo.aimbet.app.NavActivities.VipLogin;
import alvavo.aimbet.app.NavActivities.VipTipsTerms;
import alvavo.aimbet.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class BlogScrapFragment extends Fragment {


    /**
     * Opened on "SharedPrefs" in onCreateView. Content reads the blog URLs from it and changeTheme
     * writes NightModeInt through it, so both need onCreateView to have run first.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    int NightMode;

    LinearLayoutManager layoutManager;

    /**
     * timer, timerTask and position serve the runAutoScrollBanner and stopAutoScrollBanner pair.
     * Both null means no auto-scroll is running, and position is the item index of the last
     * scroll.
     */
    TimerTask timerTask;
    Timer timer;
    int position;

    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    ShimmerFrameLayout shimmerLayout;

    AdsAdapter adsAdapter;
    AdsParseAdapter adsParseAdapter;
    BlogParseAdapter postsAdapter;
    ArrayList<AdsParseItem> adsParseItems = new ArrayList<>();
    /**
     * The full post list: onPostExecute appends to it, and the search filter scans it on every
     * keystroke without changing it.
     */
    ArrayList<BlogParseItem> blogParseItems = new ArrayList<>();

    RecyclerView adsRecyclerview, postsRecyclerview;
    HorizontalInfiniteCycleViewPager horizontalInfiniteCycleViewPager;
    ViewPager viewPager;

    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    String updateUrl, telegramId;

    List<String> ticketUrls;

    /**
     * Kept so onDestroyView can cancel the scrape started in onCreateView.
     */
    Content content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_blog_scrap_view, container, false);

        setHasOptionsMenu(true);

        // Reads key "NightModeInt" from the "SharedPrefs" file. The default 1 equals
        // AppCompatDelegate.MODE_NIGHT_NO. changeTheme writes this value with the mode it picks.
        sharedPreferences = getActivity().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        NightMode = sharedPreferences.getInt("NightModeInt", 1);
        AppCompatDelegate.setDefaultNightMode(NightMode);

        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();

        // This is a single read. updateUrl and telegramId stay null until it returns, and until
        // then the channel, rate and share actions, which use them, do nothing.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Both values are children of the database root: updateLink feeds the rate and
                // share actions, telegramId the channel link.
                updateUrl = snapshot.child("updateLink").getValue().toString();
                telegramId = snapshot.child("telegramId").getValue().toString();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // The error is only logged, so updateUrl and telegramId stay null and their menu
                // actions keep doing nothing.
                error.toException().printStackTrace();
            }
        });


        shimmerLayout = root.findViewById(R.id.shimmerLayout);
        swipeRefreshLayout = root.findViewById(R.id.swipe);
        progressBar = root.findViewById(R.id.progressBar);
        horizontalInfiniteCycleViewPager = root.findViewById(R.id.horizontalViewpager);
        viewPager = root.findViewById(R.id.adsPager);
        adsRecyclerview = root.findViewById(R.id.ticketsRecyclerview);
        postsRecyclerview = root.findViewById(R.id.postsRecyclerview);

//Ads banner....
        horizontalInfiniteCycleViewPager.startAutoScroll(true);

        // A cubic Bezier easing with control points (0.9, 0) and (0.2, 0). Both sit at y 0, so
        // each carousel slide moves little for most of its time and then speeds up to the end.
        Interpolator customInterpolator = PathInterpolatorCompat.create(0.9f, 0, 0.2f, 0);
        horizontalInfiniteCycleViewPager.setInterpolator(customInterpolator);

        postsRecyclerview.setHasFixedSize(true);
        postsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the posts list scrolls together with its parent rather than
        // on its own.
        postsRecyclerview.setNestedScrollingEnabled(false);
        postsAdapter = new BlogParseAdapter(blogParseItems, getActivity());
        postsRecyclerview.setAdapter(postsAdapter);


        // Scraping runs off the main thread. The carousel adapter is only created in
        // onPostExecute, after both blogs have been read. onDestroyView cancels it.
        content = new Content();
        content.execute();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once. 200 ms later MainActivity is started with no
                // animation, so a refresh rebuilds the screen through the activity.
                swipeRefreshLayout.setRefreshing(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                        getActivity().overridePendingTransition(0, 0);
                    }
                }, 200);
            }
        });

        return root;
    }

    /**
     * Sets up the horizontal ads list with a slowed smooth scroll and snapping, then schedules a
     * timer that advances it one item at a time and wraps back to item 0.
     */
    private void setTicketRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(BlogScrapFragment.this.getContext()) {
                    private static final float SPEED = 300f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The result is milliseconds per pixel. At 480 dpi that is 300 / 480 =
                        // 0.625 ms, so a 1000 px scroll takes about 625 ms whatever the screen
                        // density.
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };


        adsRecyclerview.setHasFixedSize(true);
        adsRecyclerview.setLayoutManager(layoutManager);
        adsRecyclerview.setNestedScrollingEnabled(false);
        adsParseAdapter = new AdsParseAdapter(adsParseItems, getContext());
        adsRecyclerview.setAdapter(adsParseAdapter);
        LinearSnapHelper snapHelper = new LinearSnapHelper();

        // Snapping centres the nearest card after each scroll, whether the user or the timer moved
        // the list.
        snapHelper.attachToRecyclerView(adsRecyclerview);
        Timer timer = new Timer();
        // The task runs on the Timer's own thread, first after 5000 ms and then every 4000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With 5 items and item 2 the last fully visible, the list scrolls to 3; with item
                // 4 fully visible, 4 < 4 fails and it goes back to 0. If no item is fully visible
                // the position is -1, and the list moves to item 0.
                if (layoutManager.findLastCompletelyVisibleItemPosition() <
                        adsParseAdapter.getItemCount() - 1) {
                    layoutManager.smoothScrollToPosition(
                            adsRecyclerview, new RecyclerView.State(),
                            layoutManager.findLastCompletelyVisibleItemPosition() + 1);

                } else {
                    layoutManager.smoothScrollToPosition(
                            adsRecyclerview, new RecyclerView.State(), 0);
                }
            }
        }, 5000, 4000);
    }

    /**
     * Cancels and clears both so runAutoScrollBanner can start again, and saves the first fully
     * visible item as the place to resume from. It needs layoutManager set by
     * setTicketRecyclerView.
     */
    private void stopAutoScrollBanner(){
        if(timer != null && timerTask != null){
            timerTask.cancel();
            timer.cancel();
            timer = null;
            timerTask = null;
            position = layoutManager.findFirstCompletelyVisibleItemPosition();
        }
    }
    private void runAutoScrollBanner(){
        // Starts only when nothing is running, so repeated calls don't stack timers. Each tick
        // comes 4000 ms apart, after a first 4000 ms delay.
        if(timer == null && timerTask == null){
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // At Integer.MAX_VALUE, position jumps without animation to 1073741823 and
                    // nudges 5 px, so position++ never overflows. Otherwise each tick moves one
                    // item forward.
                    if(position == Integer.MAX_VALUE){
                        position = Integer.MAX_VALUE / 2;
                        adsRecyclerview.scrollToPosition(position);
                        adsRecyclerview.smoothScrollBy(5, 0);
                    }else {
                        position++;
                        adsRecyclerview.smoothScrollToPosition(position);
                    }
                }
            };
            timer.schedule(timerTask, 4000, 4000);
        }
    }

    // DARK THEME PREFS >>

    protected void changeTheme() {
        // The "isDarkModeOn" key in the "sharedPrefs" file holds the switch's state. The mode it
        // picks is also saved as "NightModeInt" in "SharedPrefs", which onCreateView applies.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The default is false, so with nothing saved the first call turns dark mode on: the
        // second block below sets MODE_NIGHT_YES and stores true.
        boolean isDarkModeOn = sharedPreferences.getBoolean("isDarkModeOn", false);

        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // This block runs after the one above and flips the saved state, so the mode set here is
        // the one that stays.
        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            editor.putBoolean("isDarkModeOn", false);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            editor.putBoolean("isDarkModeOn", true);
        }
        editor.apply();
        // this. picks the field opened on "SharedPrefs", not the local variable.
        // getDefaultNightMode returns the mode just set, MODE_NIGHT_YES (2) or MODE_NIGHT_NO (1),
        // which onCreateView reads back on the next view.
        this.sharedPreferences.edit().putInt("NightModeInt", AppCompatDelegate.getDefaultNightMode()).apply();

    }


    // MENU ITEM >>

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main_menu, menu);

        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setQueryHint("Search...");
        // The searchable info comes from the hosting activity's component, so a submitted query
        // follows that activity's search setup.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setIconifiedByDefault(true);

        SearchView.OnQueryTextListener textListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves a submit to the SearchView's default handling. The
                // filtering has already been done while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching ignores case and looks only at league and match. An empty query keeps
                // every item, since any string contains "". Typing "pre" keeps an item whose
                // league is "Premier League", and deleting letters widens the results again
                // because each change rescans the full list.
                String userInput = newText.toLowerCase();

                ArrayList<BlogParseItem> newList = new ArrayList<>();
                for (BlogParseItem parseItem : blogParseItems) {

                    String league = parseItem.getLeague().toLowerCase();
                    String match = parseItem.getMatch().toLowerCase();

                    if (league.contains(userInput) || match.contains(userInput)) {
                        newList.add(parseItem);
                    }
                }
                postsAdapter.setFilter(newList);

                return true;

            }
        };
        searchView.setOnQueryTextListener(textListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // An item has a single id, so only one of these independent checks matches it. Every path
        // still ends by returning super's result.
        if (item.getItemId() == R.id.action_tickets) {
            Intent intentTickets = new Intent(getActivity(), TicketActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intentTickets);
            getActivity().overridePendingTransition(0,0);
        }

        if (item.getItemId() == R.id.action_vip) {
            Intent intentVip = new Intent(getActivity(), VipTipsTerms.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intentVip);
            getActivity().overridePendingTransition(0,0);
        }

        if (item.getItemId() == R.id.action_channel && telegramId != null) {

            // The channel id is appended to the t.me base. Until the Firebase read arrives this
            // branch is skipped.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/"+telegramId)).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            getActivity().overridePendingTransition(0,0);
        }

        if (item.getItemId() == R.id.action_rate && updateUrl != null) {

            try {
                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    getActivity().overridePendingTransition(0,0);
                } catch (ActivityNotFoundException anfe) {
                // With no app for the link, the system chooser says so instead of the app crashing.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)), null));
                getActivity().overridePendingTransition(0,0);
            }
        }

        if (item.getItemId() == R.id.action_share && updateUrl != null) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "insert extra value here: ");
            String app_url = "Check our the best tipster: "+updateUrl;
            shareIntent.putExtra(Intent.EXTRA_TEXT, app_url);
            // The share goes through a chooser titled "Share via:", so the user picks the target
            // app each time.
            startActivity(Intent.createChooser(shareIntent, "Share via:"));

        }
        if (item.getItemId() == R.id.action_contact) {
            Intent contact = new Intent(getActivity(), ContactActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(contact);
            getActivity().overridePendingTransition(0,0);
        }


        if (item.getItemId() == R.id.action_login) {
            Intent intentLogin = new Intent(getActivity(), VipLogin.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intentLogin);
            getActivity().overridePendingTransition(0,0);
        }

        if (item.getItemId() == R.id.action_changeTheme) {

            changeTheme();
            // Asks for no transition animation when the new night mode changes the activity.
            getActivity().overridePendingTransition(0,0);

        }

        return super.onOptionsItemSelected(item);
    }


    /// SCRAP BLOGS FOR ADS AND POSTS
    private class Content extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the main thread before the scrape. The shimmer placeholder stands in for the
         * list until onPostExecute swaps them back.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            shimmerLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }

        /**
         * Posts collected in the background. They join blogParseItems, which the posts adapter
         * shows, on the main thread in onPostExecute.
         */
        private final ArrayList<BlogParseItem> posts = new ArrayList<>();

        @Override
        protected void onPostExecute(Void aVoid) {
            // AsyncTask calls this only when the task wasn't cancelled. Posts are appended, not
            // swapped, and the carousel gets its adapter here once both reads have ended, whether
            // each one succeeded or failed.
            super.onPostExecute(aVoid);
            shimmerLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            blogParseItems.addAll(posts);
            postsAdapter.notifyDataSetChanged();
            adsAdapter = new AdsAdapter(adsParseItems, getContext());
            horizontalInfiniteCycleViewPager.setAdapter(adsAdapter);
            adsAdapter.notifyDataSetChanged();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The two pages load in separate try blocks, so a failed ads page still lets the posts
            // page load. A page that throws IOException adds no items.
            try {
                //scrap blog for data
                String url = sharedPreferences.getString("adsBlogUrl", "https://blog-one.example/");
                Document doc = Jsoup.connect(url).get();
                Elements data = doc.select(".blog-post");

                int size = data.size();
                Log.d("doc", "doc: " + doc);
                Log.d("data", "data: " + data);
                Log.d("size", "" + size);

                for (int i = 0; i < size; i++) {

                    // Fields are picked by index i from selections over the whole document, so
                    // post i is paired with the i-th title, link and image. The pairing holds only
                    // when each post has one of each, in page order. Past the end, eq(i) is empty,
                    // so text() and attr() give "".
                    String imageTitle = doc.select("#image-title").eq(i).text();
                    String referralLink = doc.select("#referral-link").eq(i).text();
                    // Images are taken from .separator blocks inside the .blog-post elements only,
                    // with src exactly as written in the page.
                    String displayImage = data.select(".separator").select("img").eq(i).attr("src");

                    adsParseItems.add(new AdsParseItem(imageTitle, displayImage, referralLink));

                    Log.d("items", "img: " + displayImage + " . title: " + imageTitle);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                //scrap blog for data
                String url = sharedPreferences.getString("postsBlogUrl", "https://blog-two.example/");
                Document doc = Jsoup.connect(url).get();
                Elements data = doc.select(".blog-post");

                int size = data.size();
                Log.d("doc", "doc: " + doc);
                Log.d("data", "data: " + data);
                Log.d("size", "" + size);

                for (int i = 0; i < size; i++) {

                    String imageTitle = doc.select("#image-title").eq(i).text();
                    String referralLink = doc.select("#referral-link").eq(i).text();

                    String date = doc.select(".published").eq(i).text();
                    String league = doc.select("#content-league").eq(i).text();
                    String match = doc.select("#details-match").eq(i).text();
                    String time = doc.select("#details-time").eq(i).text();
                    String pick = doc.select("#details-pick").eq(i).text();
                    String odds = doc.select("#details-odds").eq(i).text();
                    String score = doc.select("#details-score").eq(i).text();
                    String outcome = doc.select("#details-outcome").eq(i).text();

                    String displayImage = data.select(".separator").select("img").eq(i).attr("src");

                    // Posts go to the task's own list. blogParseItems is changed only in
                    // onPostExecute, on the main thread.
                    posts.add(new BlogParseItem(imageTitle, displayImage, referralLink, date, league, match, time, pick, odds, score, outcome));

                    Log.d("items", "img: " + displayImage + " . title: " + date);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The carousel stops while the fragment isn't in the foreground and restarts in onResume,
        // so it also restarts after the start already made in onCreateView.
        horizontalInfiniteCycleViewPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        horizontalInfiniteCycleViewPager.startAutoScroll(true);
    }

    /**
     * Loading stops with the view it fills, so onPostExecute never reaches a view or context that
     * is gone. The next view loads again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // false lets a running doInBackground finish its network reads. AsyncTask then calls
        // onCancelled instead of onPostExecute.
        content.cancel(false);
    }
}
