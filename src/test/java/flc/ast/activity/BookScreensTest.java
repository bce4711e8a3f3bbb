/*
 * Robolectric tests of the book, search, music-score, category and collection screens against a
 * local content server started for each test on a free port, whose address goes into the
 * stk.res.host property. The helpers host a fragment in a bare activity, read the next started
 * activity from the application shadow and check its class, and read the training screen's play
 * mode. List rows are found through row and text from RecordListsTest. Each test waits for the
 * lists to reach known sizes, clicks rows and icons, and checks the intents and extras that
 * result.
 */
package flc.ast.activity;

import static flc.ast.activity.RecordListsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoSongPlayer.PlayMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.adapter.RecommendPlayAdapter;
import app.ui.binding.CollectBinding;
import app.ui.binding.FragmentBookBinding;
import app.ui.binding.FragmentNoteBookBinding;
import app.ui.binding.SearchResultBaseBinding;
import cilxx.yxjj.sedr.R;
import collect.IconCollectHelper;
import collect.MusicCollectHelper;
import collect.NoteCollectHelper;
import collect.TeachCollectRepo;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.home.NoteBookFragment;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;
import stark.common.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; the actual port it returns is built into the
        // host URL.
        System.setProperty("stk.res.host", "http://localhost:" + ContentServer.start(0));
    }

    @After
    public void tearDown() {
        ContentServer.stop();
        // The property is cleared so no later test sees the port of a server that has stopped.
        System.clearProperty("stk.res.host");
    }

    private static <F extends Fragment> F host(F fragment) {
        AppCompatActivity a = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its binding and views exist when this
        // returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static View item(RecyclerView rv, int pos) {
        // The title view's parent is taken as the clickable row.
        return (View) row(rv, pos, R.id.tvTitle).getParent();
    }

    /** Waits out the double-tap guard, whose last time may be an earlier test's. */
    private static void click(View v) {
        while (FastClickUtil.isFastClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // After the guard reports free, one more second passes before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    private static Intent next(Class<?> cls) {
        // Each call removes the intent it reads, so successive calls see successive launches in
        // order.
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String opened(Class<?> cls) {
        return ((StkResBean) next(cls).getSerializableExtra("data")).getName();
    }

    private static PlayMode trainMode() {
        // Only create runs, which is enough to set the player's mode from the intent; the activity
        // is finished at once and its mode read afterwards.
        PianoTrainActivity a = Robolectric.buildActivity(PianoTrainActivity.class, next(PianoTrainActivity.class)).create().get();
        a.finish();
        return a.mDataBinding.pianoSongPlayer.getMode();
    }

    private static int coverId(RecyclerView rv, int pos) {
        // Reads, through the drawable's shadow, the resource id the image was created from, so
        // covers can be compared by id.
        return shadowOf(((ImageView) row(rv, pos, R.id.ivImg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bookTabListsNotesOpensOneAndSearches() throws Exception {
        FragmentBookBinding b = host(new BookFragment()).mDataBinding;
        // The counts of 5 recommended and 6 total come from the server's data set.
        waitFor(() -> count(b.rvRecommend) == 5 && count(b.rvAll) == 6);
        assertEquals("Ode to Joy", text(b.rvRecommend, 0, R.id.tvTitle));
        item(b.rvAll, 1).performClick();
        assertEquals("Greensleeves", opened(NoteDetailActivity.class));

        // Searching with empty text shows a toast asking for input and starts nothing.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(getApplication().getString(R.string.please_input_query_content_tips), toast());
        b.etSearch.setText(" ode ");
        click(b.ivSearch);
        // The text " ode " arrives as "ode" in the query extra, trimmed of its spaces.
        assertEquals("ode", next(SearchActivity.class).getStringExtra("query"));
    }

    @Test
    public void searchListsMatchesSearchesAgainAndShowsEmptyText() throws Exception {
        Intent intent = new Intent(getApplication(), SearchActivity.class).putExtra("query", "ode");
        SearchResultBaseBinding b = Robolectric.buildActivity(SearchActivity.class, intent).setup().get().mDataBinding;
        waitFor(() -> count(b.rvList) == 1);
        assertEquals("Ode to Joy", text(b.rvList, 0, R.id.tvTitle));
        assertEquals(View.GONE, b.tvNotData.getVisibility());

        // The upper-case "GRACE" still finds "Amazing Grace". Results of a new search fill rvAll
        // while rvList empties.
        b.etSearch.setText("GRACE");
        b.tvRight.performClick();
        waitFor(() -> count(b.rvAll) == 1 && count(b.rvList) == 0);
        item(b.rvAll, 0).performClick();
        assertEquals("Amazing Grace", opened(NoteDetailActivity.class));

        b.etSearch.setText("zzz");
        b.tvRight.performClick();
        // A query with no matches empties the list and shows the no-data text.
        waitFor(() -> count(b.rvAll) == 0 && b.tvNotData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void musicScoreTabShowsCategoriesAndSongsWithCovers() throws Exception {
        FragmentNoteBookBinding b = host(new NoteBookFragment()).mDataBinding;
        waitFor(() -> count(b.rvRecommend) == 20);
        assertEquals(4, count(b.rvTab));
        assertEquals("Dance", text(b.rvTab, 2, R.id.tvTitle));
        RecommendPlayAdapter songs = (RecommendPlayAdapter) b.rvRecommend.getAdapter();
        // Each song's cover is the icon at the same position in the adapter's icons list.
        assertEquals((int) songs.icons.get(1), coverId(b.rvRecommend, 1));

        // Tab 2, "Dance", is passed on as the index extra.
        click(item(b.rvTab, 2));
        assertEquals(2, next(MusicClassifyListActivity.class).getIntExtra("index", -1));
        // The appreciate icon opens training in appreciate mode; a tap on the row itself opens
        // practice mode.
        click(row(b.rvRecommend, 1, R.id.ivMusicListAppreciate));
        assertEquals(PlayMode.APPRECIATE, trainMode());
        click(item(b.rvRecommend, 1));
        assertEquals(PlayMode.PRACTICE, trainMode());
    }

    @Test
    public void categoryListsItsSongsAndOpensPractice() {
        // Category 2 is the dance list, so the screen should mirror MidFileProvider.getDance in
        // size and order.
        MusicClassifyListActivity.start(getApplication(), 2);
        RecyclerView rv = Robolectric.buildActivity(MusicClassifyListActivity.class, next(MusicClassifyListActivity.class))
                .setup().get().mDataBinding.rvList;
        assertEquals(MidFileProvider.getDance().size(), count(rv));
        assertEquals(MidFileProvider.getDance().get(0).getFileName(), text(rv, 0, R.id.tvName));
        assertNotEquals(0, coverId(rv, 0));
        ((View) row(rv, 0, R.id.tvName).getParent()).performClick();
        assertEquals(PlayMode.PRACTICE, trainMode());
    }

    private static StkResBean bean(String name) {
        // The lenient JSON uses the name as both name and url. A name that contains a single quote
        // would break the string.
        return new Gson().fromJson("{name:'" + name + "',url:'" + name + "'}", StkResBean.class);
    }

    @Test
    public void collectionsShowEachTabsFavouritesAndOpenThem() {
        // One favourite goes into each store before the activity is created, so every tab has an
        // entry when it first loads.
        new TeachCollectRepo().add(bean("Hand Position"));
        new NoteCollectHelper().add(bean("Greensleeves"));
        MidFileBean song = MidFileProvider.getDance().get(0);
        new MusicCollectHelper().add(song);
        // The icon is added next to the song and is expected to be shown as that song's cover on
        // the music tab.
        new IconCollectHelper().add(R.drawable.aa0111_3);
        CollectBinding b = Robolectric.setupActivity(CollectActivity.class).mDataBinding;
        // Three tabs: essays first, then music, then notes.
        assertEquals(3, count(b.rvTab));
        assertEquals("Hand Position", text(b.rvCollect, 0, R.id.tvTitle));
        item(b.rvCollect, 0).performClick();
        assertEquals("Hand Position", opened(EssayDetailActivity.class));

        item(b.rvTab, 1).performClick();
        assertEquals(song.getFileName(), text(b.rvCollect, 0, R.id.tvTitle));
        assertEquals(R.drawable.aa0111_3, coverId(b.rvCollect, 0));
        row(b.rvCollect, 0, R.id.ivMusicListAppreciate).performClick();
        assertEquals(PlayMode.APPRECIATE, trainMode());

        item(b.rvTab, 2).performClick();
        item(b.rvCollect, 0).performClick();
        assertEquals("Greensleeves", opened(NoteDetailActivity.class));
    }

    @Test
    public void collectionsShowEmptyViewForEmptyTab() {
        // Nothing is added in this test, so the first tab shows the empty view.
        CollectBinding b = Robolectric.setupActivity(CollectActivity.class).mDataBinding;
        assertEquals(View.VISIBLE, b.emptyView.getVisibility());
    }
}
