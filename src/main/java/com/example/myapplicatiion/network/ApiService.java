/*
 * Retrofit endpoints resolved against the client's base URL. Each call sends the auth token in a
 * "Token" header.
 */
package com.example.myapplicatiion.network;

import com.example.myapplicatiion.model.CategoryResponse;
import com.example.myapplicatiion.model.VideoListResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.Call;

public interface ApiService {

    @GET("video/category")
    Call<CategoryResponse> getCategories(@Header("Token") String authToken);

    @GET("video/videolist")
    Call<VideoListResponse> getVideoList(
            @Header("Token") String authToken,
            @Query("iDisplayStart") String startIndex,
            @Query("iDisplayLength") String limit,
            @Query("sSearch") String search,
            @Query("cateid") String categoryId,
            @Query("orderBy") String order
    );

}
