package alvavo.aimbet.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import alvavo.aimbet.app.Fragments.BlogScrapFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SampleBlogs blogs;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        blogs = new SampleBlogs();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        View shimmer = activity.findViewById(R.id.shimmerLayout);
        SampleBlogs.idleUntil(() -> shimmer.getVisibility() == View.GONE);
    }

    @After
    public void stop() {
        blogs.close();
    }

    @Test
    public void startShowsTheHomeScreenWithItsMenu() {
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        Menu menu = bar.getMenu();
        assertNotNull(menu.findItem(R.id.action_search));
        assertEquals(9, menu.size());

        ViewPager pager = activity.findViewById(R.id.horizontalViewpager);
        RecyclerView posts = activity.findViewById(R.id.postsRecyclerview);
        System.out.println("ads: " + pager.getAdapter().getCount() + ", posts: " + posts.getAdapter().getItemCount());
    }
}
