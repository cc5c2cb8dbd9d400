/*
 * Gson model of the video list response. "data" maps to videos, and iTotalRecords maps to
 * totalRecords, which is null when absent because it is an Integer. Each VideoItem maps directory,
 * name as title, and categoryid.
 */
package com.example.myapplicatiion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListResponse {

    @SerializedName("data")
    @Expose
    public List<VideoItem> videos = null;
    @SerializedName("iTotalRecords")
    @Expose
    public Integer totalRecords;


    public static class VideoItem {
        @SerializedName("directory")
        @Expose
        public String directory;

        @SerializedName("name")
        @Expose
        public String title;
        @SerializedName("categoryid")
        @Expose
        public String categoryId;
    }

}
