/*
 * Gson model of the category response. The "data" array maps to categories, which stays null when
 * that field is absent. Each item maps category_name, id and cateimgname; selected has no
 * annotations.
 */
package com.example.myapplicatiion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName("data")
    @Expose
    public List<CategoryItem> categories = null;

    public static class CategoryItem {
        @SerializedName("category_name")
        @Expose
        public String categoryName;
        @SerializedName("id")
        @Expose
        public String itemId;
        @SerializedName("cateimgname")
        @Expose
        public String categoryImageName;
        public boolean selected;
    }

}
