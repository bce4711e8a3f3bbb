package stark.common.bean;

import java.io.Serializable;

/**
 * Stand-in: one resource of the content server (an essay or a music note), filled by Gson. Two
 * beans are the same resource when their urls match.
 */
public class StkResBean implements Serializable {

    private String name;
    private String thumbUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StkResBean && String.valueOf(url).equals(((StkResBean) o).url);
    }

    @Override
    public int hashCode() {
        return String.valueOf(url).hashCode();
    }
}
