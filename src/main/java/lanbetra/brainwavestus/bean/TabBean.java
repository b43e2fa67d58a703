/*
 * Describes how one tab looks: a title, plus text colors and default icons for the selected and
 * unselected states, and an icon string for each state. It is Serializable, so it can be passed as
 * a whole, for example in a Bundle. Its fields are package-private, so classes in this package can
 * also read them directly.
 */
package lanbetra.brainwavestus.bean;

import java.io.Serializable;

public class TabBean implements Serializable {
    String title;
    int selectTextColor;
    int unSelectTextColor;
    int selectDefaultIcon;
    int unSelectDefaultIcon;
    String selectNetIcon;
    String unSelectNetIcon;

    /**
     * Parameters come in unselected-then-selected pairs, the reverse of the field order. A call
     * passing (title, grey, red, ...) sets unSelectTextColor to grey and selectTextColor to red,
     * and swapping those arguments silently swaps the two states.
     */
    public TabBean(String title, int unSelectTextColor, int selectTextColor, int unSelectDefaultIcon, int selectDefaultIcon,
                   String unSelectNetIcon, String selectNetIcon) {
        this.title = title;
        this.selectTextColor = selectTextColor;
        this.unSelectTextColor = unSelectTextColor;
        this.selectDefaultIcon = selectDefaultIcon;
        this.unSelectDefaultIcon = unSelectDefaultIcon;
        this.selectNetIcon = selectNetIcon;
        this.unSelectNetIcon = unSelectNetIcon;
    }

    public int getSelectDefaultIcon() {
        return selectDefaultIcon;
    }

    public String getSelectNetIcon() {
        return selectNetIcon;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public String getTitle() {
        return title;
    }

    public int getUnSelectDefaultIcon() {
        return unSelectDefaultIcon;
    }

    public String getUnSelectNetIcon() {
        return unSelectNetIcon;
    }

    public int getUnSelectTextColor() {
        return unSelectTextColor;
    }

    public void setSelectDefaultIcon(int selectDefaultIcon) {
        this.selectDefaultIcon = selectDefaultIcon;
    }

    public void setSelectNetIcon(String selectNetIcon) {
        this.selectNetIcon = selectNetIcon;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnSelectDefaultIcon(int unSelectDefaultIcon) {
        this.unSelectDefaultIcon = unSelectDefaultIcon;
    }

    public void setUnSelectNetIcon(String unSelectNetIcon) {
        this.unSelectNetIcon = unSelectNetIcon;
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        this.unSelectTextColor = unSelectTextColor;
    }

}
