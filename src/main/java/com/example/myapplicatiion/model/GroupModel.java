/*
 * Plain model of a named group that holds GroupItem entries and a selected flag; each item is a
 * label with a checked flag. items is null until setItems is called. getItems returns the stored
 * list itself, so changes made through it alter the group.
 */
package com.example.myapplicatiion.model;

import java.util.ArrayList;

public class GroupModel {

    ArrayList<GroupItem> items;
    String name;
    boolean selected;

    public ArrayList<GroupItem> getItems() {
        return items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(ArrayList<GroupItem> items) {
        this.items = items;
    }

    public void setSelected(boolean select) {
        this.selected = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public static class GroupItem {
        String label;
        boolean checked;

        public GroupItem(boolean checked, String label) {
            this.checked = checked;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }

}
