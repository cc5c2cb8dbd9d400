package com.example.myapplicatiion.network;

import com.example.myapplicatiion.model.CategoryResponse;
import com.example.myapplicatiion.model.VideoListResponse;

import i.y.d_2;
import i.y.g_2;
import i.y.p;
import retrofit2.Call;

public interface ApiService {

    @d_2("video/category")
    Call<CategoryResponse> getCategories(@g_2("Token") String authToken);

    /**
     * Pages results with iDisplayStart and iDisplayLength, sent as strings together with search,
     * category id and order.
     */
    @d_2("video/videolist")
    Call<VideoListResponse> getVideoList(
            @g_2("Token") String authToken,
            @p("iDisplayStart") String startIndex,
            @p("iDisplayLength") String limit,
            @p("sSearch") String search,
            @p("cateid") String categoryId,
            @p("orderBy") String order
    );

}
