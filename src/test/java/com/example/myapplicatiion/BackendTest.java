package com.example.myapplicatiion;

import static org.junit.Assert.*;

import com.example.myapplicatiion.model.CategoryResponse;
import com.example.myapplicatiion.model.VideoListResponse;
import com.example.myapplicatiion.network.ApiService;
import com.example.myapplicatiion.network.RetrofitClient;
import com.example.myapplicatiion.preferences.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipInputStream;

import retrofit2.Response;

/** Job 20: the stand-in back end as the app calls it through ApiService. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    ApiService api;

    List<String> names(String token, String start, String search, String cate, String order, int total) throws Exception {
        Response<VideoListResponse> r = api.getVideoList(token, start, "10", search, cate, order).execute();
        assertEquals(total, r.body().totalRecords.intValue());
        List<String> names = new ArrayList<>();
        for (VideoListResponse.VideoItem v : r.body().videos) {
            names.add(v.title + "|" + v.directory + "|" + v.categoryId);
        }
        return names;
    }

    static InputStream get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        return c.getInputStream();
    }

    @Test
    public void backend() throws Exception {
        Harness.home();
        assertEquals(Harness.backend() + "api/", PrefKeys.outputKey);
        api = RetrofitClient.getRetrofit().create(ApiService.class);
        String t = PrefKeys.sizeKey;
        CategoryResponse c = api.getCategories(t).execute().body();
        assertEquals(3, c.categories.size());
        assertEquals("love", c.categories.get(0).categoryName);
        assertEquals("3", c.categories.get(2).itemId);
        assertEquals(10, names(t, "0", "", "1", "latest", 14).size());
        assertEquals(Arrays.asList("Love Song 4|love_song_4|1", "Love Song 3|love_song_3|1", "Love Song 2|love_song_2|1",
                "Love Song 1|love_song_1|1"), names(t, "10", "", "1", "latest", 14));
        assertEquals(Arrays.asList("Sad Song 2|sad_song_2|2", "Sad Song 3|sad_song_3|2", "Sad Song 4|sad_song_4|2",
                "Sad Song 1|sad_song_1|2"), names(t, "0", "", "2", "popular", 4));
        assertEquals(Arrays.asList("Magic Effect 2|magic_effect_2|null", "Magic Effect 1|magic_effect_1|null"),
                names(t, "0", "MAGIC", "", "latest", 2));
        assertFalse(api.getCategories("wrong").execute().isSuccessful());
        assertFalse(api.getVideoList("wrong", "0", "10", "", "", "latest").execute().isSuccessful());

        assertTrue(get(PrefKeys.folderKey + "love_song_1/banner.jpg").read() >= 0);
        assertTrue(get(PrefKeys.nameKey + "magic_effect_1/sample.mp4").read() >= 0);
        ZipInputStream zip = new ZipInputStream(get(PrefKeys.folderKey + "sad_song_3/source.dat"));
        assertEquals("source.mp4", zip.getNextEntry().getName());
    }
}
