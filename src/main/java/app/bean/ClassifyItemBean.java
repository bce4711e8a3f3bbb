/*
 * Plain holder pairing a tab title with an int resource id; both fields are public and mutable.
 */
package app.bean;

/**
 * One category tab: its title and its icon (a drawable or selector id).
 */
public class ClassifyItemBean {

    public String name;

    public int icon;

    public ClassifyItemBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
