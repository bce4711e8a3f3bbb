package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import stark.common.bean.StkResBean;

/**
 * Stand-in: fetches a tag's resource list from the content server (stark.common.server.ContentServer).
 * The system property {@code stk.res.host} (e.g. http://localhost:8765) replaces the scheme and host
 * of the URLs the code asks for; unset, they are used as they are.
 */
public class StkResApi {

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * GETs url with params as its query off the main thread; the callback runs on the main thread
     * unless the owner is destroyed by then.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          ResultCallback<List<StkResBean>> callback) {
        new Thread(() -> {
            boolean success = false;
            String msg;
            List<StkResBean> list = null;
            try {
                list = request(url, params);
                success = true;
                msg = "success";
            } catch (IOException | JsonParseException e) {
                msg = "Request failed: " + e.getMessage();
            }
            boolean ok = success;
            String message = msg;
            List<StkResBean> data = list;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(ok, message, data);
                }
            });
        }).start();
    }

    private static List<StkResBean> request(String url, Map<String, Object> params) throws IOException {
        String host = System.getProperty("stk.res.host");
        StringBuilder sb = new StringBuilder(host == null ? url : url.replaceFirst("^\\w+://[^/]+", host));
        char sep = '?';
        for (Map.Entry<String, Object> param : params.entrySet()) {
            sb.append(sep).append(param.getKey()).append('=').append(param.getValue());
            sep = '&';
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            return new Gson().fromJson(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8),
                    new TypeToken<List<StkResBean>>() {}.getType());
        } finally {
            conn.disconnect();
        }
    }
}
