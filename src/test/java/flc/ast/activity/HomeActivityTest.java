/*
 * A Robolectric test that HomeActivity opens on the home page and that the sub-tabs and bottom
 * tabs swap which fragment is visible. Visibility is judged by hidden state: exactly one fragment
 * in a manager may be shown at a time. The test also checks that the piano tab launches
 * PianoActivity instead of switching pages. The content server is started inside the test, so its
 * address is set before the activity loads, and it is stopped and the host property cleared
 * afterwards.
 */
package flc.ast.activity;

import static flc.ast.activity.RecordListsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import flc.ast.fragment.BookFragment;
import flc.ast.fragment.HelperFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.home.NoteBookFragment;
import flc.ast.fragment.home.RecommendFragment;
import flc.ast.fragment.home.TeachFragment;
import stark.common.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
        System.clearProperty("stk.res.host");
    }

    /**
     * Fails if more than one fragment is not hidden, and returns the single visible one, or null
     * when all are hidden.
     */
    private static Fragment shown(List<Fragment> fragments) {
        Fragment visible = null;
        for (Fragment f : fragments) {
            if (!f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click runs the posted fragment transaction before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnHomeWithItsSubTabsAndSwitchesBottomTabs() throws Exception {
        System.setProperty("stk.res.host", "http://localhost:" + ContentServer.start(0));
        HomeActivity a = Robolectric.setupActivity(HomeActivity.class);
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        HomeFragment home = (HomeFragment) shown(pages);
        assertTrue(a.mDataBinding.tvHome.isSelected());
        RecyclerView tabs = home.mDataBinding.rvTab;
        // The tab row is filled asynchronously, so the test waits until all three tabs have views.
        waitFor(() -> tabs.getChildCount() == 3);
        // The child manager's list is read once and checked again after each click, since
        // switching tabs changes hidden state, not the list.
        List<Fragment> subPages = home.getChildFragmentManager().getFragments();
        assertTrue(shown(subPages) instanceof RecommendFragment);
        click(tabs.getChildAt(1));
        assertTrue(shown(subPages) instanceof NoteBookFragment);
        click(tabs.getChildAt(2));
        assertTrue(shown(subPages) instanceof TeachFragment);

        click(a.mDataBinding.tvBook);
        assertTrue(shown(pages) instanceof BookFragment);
        assertTrue(a.mDataBinding.tvBook.isSelected() && !a.mDataBinding.tvHome.isSelected());
        click(a.mDataBinding.tvHelper);
        assertTrue(shown(pages) instanceof HelperFragment);
        click(a.mDataBinding.tvHome);
        assertTrue(shown(pages) instanceof HomeFragment);

        // The piano tab starts another activity and leaves the home tab selected.
        click(a.mDataBinding.tvPiano);
        assertEquals(PianoActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.mDataBinding.tvHome.isSelected());
    }
}
