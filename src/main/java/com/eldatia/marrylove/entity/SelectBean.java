package com.eldatia.marrylove.entity;

/**
 * A chip of the product pop-ups: its title, whether it is selected, and a colour id.
 */
public class SelectBean {
    private String title;
    private boolean selected;
    private String colorId;

    public SelectBean() {
    }

    public SelectBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }
}
