package stark.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.bean.StkResBean;
import stark.common.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StkResApiTest {

    private static final String TEACH = "http://resapi.example/api/tag/getTagResourceList/xmUgwlvsz4v";
    private final ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    @After
    public void tearDown() {
        System.clearProperty("stk.res.host");
    }

    /** Waits for the callback, idling the paused main looper; returns {success, msg, list, onMain}. */
    private Object[] fetch(int page, int pageSize) throws InterruptedException {
        Object[][] got = new Object[1][];
        StkResApi.getTagResourceList(owner, TEACH, StkResApi.createParamMap(page, pageSize),
                (success, msg, list) -> got[0] = new Object[]{success, msg, list,
                        Looper.myLooper() == Looper.getMainLooper()});
        for (int i = 0; i < 1000 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got[0];
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listsTagPagedOnMainThreadAndFailsWithServerDown() throws Exception {
        System.setProperty("stk.res.host", "http://localhost:" + ContentServer.start(0));
        Object[] all;
        Object[] page2;
        try {
            all = fetch(1, 20);
            page2 = fetch(2, 2);
        } finally {
            ContentServer.stop();
        }
        assertEquals(true, all[0]);
        assertEquals(true, all[3]);
        List<StkResBean> list = (List<StkResBean>) all[2];
        assertEquals(6, list.size());
        assertEquals("Sitting at the Piano", list.get(0).getName());
        assertTrue(list.get(0).getThumbUrl().startsWith(System.getProperty("stk.res.host") + "/img/"));
        assertEquals(list.subList(2, 4), page2[2]);
        assertEquals("Reading the Treble Clef", ((List<StkResBean>) page2[2]).get(0).getName());

        Object[] down = fetch(1, 20);
        assertFalse((Boolean) down[0]);
        assertNotNull(down[1]);
        assertNull(down[2]);
    }
}
