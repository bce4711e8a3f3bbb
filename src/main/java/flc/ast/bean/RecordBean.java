/*
 * Holds one recording's name, path and date for display in a list, plus a selected flag. Name and
 * path can be changed later, while the date is fixed at construction.
 */
package flc.ast.bean;

/**
 * A saved recording in a list: file name, path and date; selected while it plays.
 */
public class RecordBean {

    private String name;
    private String path;
    private final String date;
    /**
     * This starts as false; the list code sets it while the row's recording plays.
     */
    private boolean selected;

    public RecordBean(String name, String path, String date) {
        this.name = name;
        this.path = path;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
