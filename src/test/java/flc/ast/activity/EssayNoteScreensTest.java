/*
 * Robolectric tests of the teaching and recommend tabs, the essay page and the note detail screen.
 * Each test runs against a local content server whose address is placed in stk.res.host. The
 * fragments are hosted in a bare activity, and the intent each list launches is then fed into the
 * next screen. There, the WebView client's callbacks are invoked by hand to check the loading
 * dialog and reload behaviour, and the collect toggles are checked against their repositories. The
 * click helper waits one second of looper time before each click, so no click lands within a
 * second of the one before.
 */
package flc.ast.activity;

import static flc.ast.activity.RecordListsTest.row;
import static flc.ast.activity.RecordListsTest.text;
import static flc.ast.activity.RecordListsTest.toast;
import static flc.ast.activity.RecordListsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerSpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import cilxx.yxjj.sedr.R;
import collect.NoteCollectHelper;
import collect.TeachCollectRepo;
import flc.ast.fragment.home.RecommendFragment;
import flc.ast.fragment.home.TeachFragment;
import stark.common.bean.StkResBean;
import stark.common.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class EssayNoteScreensTest {

    @Before
    public void serve() throws Exception {
        System.setProperty("stk.res.host", "http://localhost:" + ContentServer.start(0));
    }

    @After
    public void stop() {
        ContentServer.stop();
        System.clearProperty("stk.res.host");
    }

    static <F extends Fragment> F host(F fragment) {
        // setup carries the activity through to resumed before the fragment is added.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    @Test
    public void teachTabOpensEssayThatLoadsCollectsAndShares() throws Exception {
        TeachFragment f = host(new TeachFragment());
        RecyclerView rv = f.mDataBinding.rvPianoTeach;
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("Sitting at the Piano", text(rv, 0, R.id.tvTitle));
        click((View) row(rv, 0, R.id.tvTitle).getParent());
        // The launch is recorded on the hosting activity, so it is read from that activity's
        // shadow.
        Intent open = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(EssayDetailActivity.class.getName(), open.getComponent().getClassName());

        StkResBean essay = (StkResBean) open.getSerializableExtra("data");
        EssayDetailActivity a = Robolectric.buildActivity(EssayDetailActivity.class, open).setup().get();
        // The essay's url is loaded as given and points at the local server's /page/ path.
        String url = shadowOf(a.mDataBinding.browserView).getLastLoadedUrl();
        assertEquals(essay.getUrl(), url);
        assertTrue(url.startsWith(System.getProperty("stk.res.host") + "/page/"));
        WebViewClient client = shadowOf(a.mDataBinding.browserView).getWebViewClient();
        // The client's callbacks are called directly: a page start shows a loading dialog, and a
        // finish hides it once the looper has run.
        client.onPageStarted(a.mDataBinding.browserView, url, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(a.mDataBinding.browserView, url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A connection error does not trigger a reload.
        client.onReceivedError(a.mDataBinding.browserView, WebViewClient.ERROR_CONNECT, "offline", url);
        assertEquals(0, shadowOf(a.mDataBinding.browserView).getReloadInvocations());
        // Each click toggles both the icon's selected state and the essay's membership in the
        // teaching favourites.
        click(a.mDataBinding.ivCollect);
        assertTrue(a.mDataBinding.ivCollect.isSelected());
        assertTrue(new TeachCollectRepo().isCollect(essay));
        click(a.mDataBinding.ivCollect);
        assertFalse(a.mDataBinding.ivCollect.isSelected());
        assertFalse(new TeachCollectRepo().isCollect(essay));

        click(a.mDataBinding.ivLink);
        // Sharing launches a chooser, and the wrapped ACTION_SEND carries the page URL as its
        // text.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recommendTabShowsTenSongsWithCoversAndEssaysAndASongOpensTraining() throws Exception {
        RecommendFragment f = host(new RecommendFragment());
        RecyclerView songs = f.mDataBinding.rvHotMusic;
        RecyclerView essays = f.mDataBinding.rvPianoTeach;
        // The server supplies 10 songs and 5 essays for this tab.
        waitFor(() -> songs.getAdapter().getItemCount() == 10 && essays.getAdapter().getItemCount() == 5);
        assertEquals("How Long to Practise Each Day", text(essays, 0, R.id.tvTitle));
        int cover = shadowOf(((ImageView) row(songs, 0, R.id.ivImg)).getDrawable()).getCreatedFromResId();
        // Song covers are local drawables whose resource names begin with aa0111_.
        assertTrue(f.getResources().getResourceEntryName(cover).startsWith("aa0111_"));
        assertFalse(text(songs, 0, R.id.tvName).isEmpty());
        click((View) row(songs, 0, R.id.tvName).getParent());
        Intent train = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(PianoTrainActivity.class.getName(), train.getComponent().getClassName());
    }

    @Test
    public void teachTabToastsFailureWithServerDown() throws Exception {
        // The server is stopped before the fragment loads, so the request fails, a toast appears
        // and the list stays empty.
        ContentServer.stop();
        TeachFragment f = host(new TeachFragment());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(toast().startsWith("Request failed"));
        assertEquals(0, f.mDataBinding.rvPianoTeach.getAdapter().getItemCount());
    }

    @Test
    public void noteDetailShowsCollectsAndOpensViewer() {
        // The lenient JSON gives the note a thumbnail URL that the viewer is later expected to
        // receive unchanged.
        StkResBean note = new Gson().fromJson("{name:'Ode to Joy',thumbUrl:'http://localhost/img/e57373.png',url:'n1'}",
                StkResBean.class);
        NoteDetailActivity.start(RuntimeEnvironment.getApplication(), note, "12 likes");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NoteDetailActivity a = Robolectric.buildActivity(NoteDetailActivity.class, open).setup().get();
        assertEquals("Ode to Joy", a.mDataBinding.tvName.getText().toString());
        assertEquals("12 likes", a.mDataBinding.tvLike.getText().toString());
        click(a.mDataBinding.ivCollect);
        assertTrue(a.mDataBinding.ivCollect.isSelected());
        assertTrue(new NoteCollectHelper().isCollect(note));
        click(a.mDataBinding.ivCollect);
        assertFalse(new NoteCollectHelper().isCollect(note));

        click(a.mDataBinding.ivSee);
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's data is passed through the ImageViewerSpec singleton rather than the
        // intent, and holds just the one thumbnail.
        assertEquals(Collections.singletonList(note.getThumbUrl()), ImageViewerSpec.INSTANCE.listData);
        ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
        // The viewer's pager is the first child of its content view and holds one page per image.
        RecyclerView pager = (RecyclerView) ((ViewGroup) v.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getAdapter().getItemCount());

        // Started without a data extra, the detail screen finishes itself during setup.
        assertTrue(Robolectric.buildActivity(NoteDetailActivity.class).setup().get().isFinishing());
    }
}
