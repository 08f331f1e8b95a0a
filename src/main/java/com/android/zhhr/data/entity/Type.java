package com.android.zhhr.data.entity;

/**
 * One choice of a category filter row. type names the filter ("theme", "finish", "area",
 * "audience", "sexType") and value is what it sends; screens keep the chosen value per type in a
 * Map, so an item is selected when map.get(type) equals its value.
 */
public class Type {
    private String type;
    private String title;
    private String value;
    /** Index of the choice in its row. */
    private int position;

    public Type() {
    }

    public Type(String type, String title, String value, int position) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }
}
