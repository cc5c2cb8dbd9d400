/*
 * Runs a paged video search: a query typed in the search box, or passed in the launching intent,
 * is sent to the list endpoint and the results fill a recycler view, with null entries spaced
 * through the list. searchVideos replaces the list for a new query, while the scroll listener
 * appends later pages; both share currentPage, maxPage, loadingMore and videoList. Each row gets a
 * ProgressUpdater that calls downloadVideo, which downloads an archive, unpacks it into the log
 * directory and opens GalleryActivity. A missing network or an empty result swaps the list for an
 * error panel, and that panel's action button retries.
 */
package com.example.myapplicatiion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.example.myapplicatiion.callbacks.ProgressUpdater;
import com.example.myapplicatiion.category.VideoAdaptercategory;
import com.example.myapplicatiion.model.VideoListResponse;
import com.example.myapplicatiion.network.ApiService;
import com.example.myapplicatiion.network.RetrofitClient;
import com.example.myapplicatiion.preferences.PrefKeys;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.mbit.lyrically.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import net.lingala.zip4j.ZipFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Searchactivity extends BaseActivity {

    /**
     * Backs the adapter directly; both search paths change it in place and then notify the
     * adapter, so it holds videos with null entries mixed in.
     */
    private List<VideoListResponse.VideoItem> videoList = new ArrayList<>();
    AnimatedRecyclerView rvVideo;
    RelativeLayout rlView;
    ImageView imgError;
    TextView txtErrorTitle;
    TextView txtErrorInfo;
    TextView txtErrorAction;
    LinearLayout llErrorInfo;
    LottieAnimationView aviLoader;
    ImageView imgBack;
    EditText etSearch;
    ImageView imgCancel;

    /**
     * True while a next-page request is in flight, so the scroll listener does not enqueue a
     * second one.
     */
    private boolean loadingMore = false;
    /**
     * Zero-based page index; the request offset is currentPage * pageSize, so page 2 asks for
     * offset 20 with 10 items.
     */
    private int currentPage = 0;
    private int pageSize = 10;
    /**
     * Highest page index, computed as totalRecords / pageSize from the last response, e.g. 45
     * records give 4; it stays 0 until a response arrives.
     */
    private int maxPage;
    private VideoAdaptercategory videoAdapter;
    private ApiService videoService;
    /**
     * Last submitted query, reused by refreshContent and by the scroll listener for later pages.
     */
    private String searchQuery = "";
    private ProgressUpdater progressListener;
    private NativeAdsManager nativeAdsManager;
    /**
     * Latest enqueued request; each new search or page overwrites it.
     */
    private Call<VideoListResponse> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the views exist, and binding must come before
        // initView, which reads the bound fields.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Receives clicks routed by Searchactivity_ViewBinding; the search field is also routed here
     * but matches no case, so its clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_cancel:
                // Clearing the text also fires the TextWatcher, which hides the icon too; the
                // results and searchQuery stay as they were.
                etSearch.setText("");
                imgCancel.setVisibility(View.INVISIBLE);
                break;
            case R.id.txt_errorAction:
                refreshContent();
                break;
        }
    }

    /**
     * Online, it reruns the last query without resetting the page index, so the search runs at the
     * current offset. Offline, it hides the list and shows the no-internet panel with a retry
     * action.
     */
    private void refreshContent() {
        if (isNetworkAvailable()) {
            rlView.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            initProgressDialog();
            searchVideos(searchQuery);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_no_internet)).into(imgError);
            txtErrorTitle.setText("No Internet");
            txtErrorInfo.setText("Please start the internet connection");
            txtErrorAction.setText("Try Again");
            txtErrorAction.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Without a base URL nothing below runs, so the service, adapter and listeners stay unset
        // for this activity.
        if (PrefKeys.baseUrl == null) {
            Toast.makeText(this, "Please Try Latter :)", Toast.LENGTH_SHORT).show();
            return;
        }

        initNativeAds();
        videoService = RetrofitClient.getRetrofit().create(ApiService.class);
        setupLoader(aviLoader);

        // The adapter receives this callback; when it is invoked with a URL and a row's progress
        // views, the download runs in this activity.
        progressListener = (url, progress, progressText) -> downloadVideo(url, progress, progressText);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvVideo.setLayoutManager(layoutManager);
        // The adapter gets the interstitial fields, prefs and the native ad manager from this
        // activity, and it reads videoList in place.
        videoAdapter = new VideoAdaptercategory(videoList, this, facebookInterstitialAd, interstitialAd, progressListener,prefs,nativeAdsManager);
        rvVideo.setAdapter(videoAdapter);

        // A launch with extras starts a search at once with the passed query and shows the cancel
        // icon.
        if (getIntent().getExtras()!=null){
            searchQuery = getIntent().getStringExtra(PrefKeys.searchKey);
            etSearch.setText(searchQuery);
            imgCancel.setVisibility(View.VISIBLE);
            refreshContent();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cancel icon visible only while the box holds text.
                if (s.length() > 0)
                    imgCancel.setVisibility(View.VISIBLE);
                else
                    imgCancel.setVisibility(View.INVISIBLE);
            }
        });

        // Only the keyboard search action is handled. It is consumed even when the trimmed query
        // is empty, and in that case no search starts.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchQuery = etSearch.getText().toString().trim();
                if (!searchQuery.isEmpty()) {
                    hideKeyboard(this, etSearch);
                    // A new query starts from offset 0, and searchVideos clears the old results.
                    currentPage = 0;
                    searchVideos(searchQuery);
                }
                return true;
            }
            return false;
        });

        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItemCount + firstVisibleItemPosition >= totalItemCount means the last row
                // is on screen, e.g. 4 rows visible from position 8 of 12.
                // firstVisibleItemPosition is -1 while the list is empty, and the second test
                // below excludes that case.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (!loadingMore) {
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                        // Requests are allowed while currentPage <= maxPage. currentPage is raised
                        // before the call so the offset points at the next page.
                        if (currentPage <= maxPage) {
                            if (isNetworkAvailable()) {
                                aviLoader.setVisibility(View.VISIBLE);
                                currentPage++;
                                loadingMore = true;

                                // Same request as searchVideos, with the same query and sort, but
                                // for the next offset.
                                searchCall = videoService.getVideoList(
                                        PrefKeys.token,
                                        String.valueOf(currentPage * pageSize),
                                        String.valueOf(pageSize),
                                        searchQuery, "", "latest"
                                );

                                searchCall.enqueue(new Callback<VideoListResponse>() {
                                    @Override
                                    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                                        progressDialog.dismiss();
                                        if (response.isSuccessful()) {
                                            VideoListResponse videoListResponse = response.body();
                                            // Appends rather than replaces, so earlier pages and
                                            // their null entries stay in place.
                                            videoList.addAll(videoListResponse.videos);
                                            maxPage = videoListResponse.totalRecords / pageSize;

                                            // insert a null placeholder at every seventh position
                                            for (int i = 0; i < videoList.size(); i += 7) {
                                                // Steps by 7 over the grown list and skips indices
                                                // that already hold null, so earlier spacers are not
                                                // doubled; each insert shifts later items right by
                                                // one.
                                                if (i != 0 && videoList.get(i) != null)
                                                    videoList.add(i, null);
                                            }

                                            if (videoList.size() > 0)
                                                videoAdapter.notifyDataSetChanged();
                                        }

                                        // Cleared after success and failure alike so that
                                        // scrolling can trigger the next page.
                                        loadingMore = false;
                                        aviLoader.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onFailure(Call<VideoListResponse> call, Throwable t) {
                                        progressDialog.dismiss();
                                        Log.e("Searchactivity", "onFailure:" + t.getMessage());
                                        loadingMore = false;
                                        aviLoader.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                // Offline, the page index is left unchanged, so the next scroll
                                // tries the same page again.
                                Toast.makeText(Searchactivity.this, "Please check Internet", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests 7 native ads and caches all their media. The manager is passed to the adapter in
     * initView, so this must run before the adapter is built.
     */
    private void initNativeAds() {
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.fb_nativeAds_id), 7);
        nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
    }


    /**
     * Downloads the archive at path into the log directory as source.dat and moves the row's
     * indicator as bytes arrive. Completion and error both hide the indicator and show
     * progressText again.
     */
    public void downloadVideo(String path, final CircularProgressIndicator progress, final TextView progressText) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory);
        // mkdir creates only the last directory level and its result is not checked.
        if (!folder.exists())
            folder.mkdir();

        DownloadRequestBuilder downloader = PRDownloader.download(path, String.valueOf(folder), "source.dat");
        DownloadRequest request = downloader.build();

        request.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress downloadProgress) {
                // Skips updates while the total size is unknown or zero, which also avoids
                // dividing by zero.
                if (downloadProgress.totalBytes <= 0) return;
                // Multiplies before dividing to get a whole percentage, e.g. 512 of 2048 bytes
                // gives 25.
                int currentProgress = (int) (downloadProgress.currentBytes * 100 / downloadProgress.totalBytes);
                progress.setProgress(currentProgress, 100.0);
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // the downloaded file is a zip archive; rename it and extract it into the folder
                File path = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory + "/");
                File oldName = new File(path, "source.dat");
                File newName = new File(path, "source.zip");
                // The extraction below opens source.zip, so it depends on this rename.
                oldName.renameTo(newName);

                progressText.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                // Resets the indicator so the row starts at 0 if it is shown again.
                progress.setProgress(0.0, 100.0);
                try {
                    ZipFile zipFile = new ZipFile(newName.getPath());
                    // Unpacks into the same directory that holds the archive.
                    zipFile.extractAll(path.getPath());

                    // GalleryActivity opens only while this activity is not finishing, and finish
                    // removes the search screen from the back stack.
                    if (!isFinishing()) {
                        startActivity(new Intent(Searchactivity.this, GalleryActivity.class));
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(Searchactivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(com.downloader.Error error) {
                progressText.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                Toast.makeText(Searchactivity.this, "Download fails", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs a fresh search at the current offset and replaces the whole list with the results; the
     * scroll listener handles later pages.
     */
    public void searchVideos(String query) {
        progressDialog.show();

        searchCall = videoService.getVideoList(
                PrefKeys.token,
                String.valueOf(currentPage * pageSize),
                String.valueOf(pageSize),
                query, "", "latest"
        );

        searchCall.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    VideoListResponse videoListResponse = response.body();
                    // Clearing first drops earlier results and spacers, so a new query never mixes
                    // with the old one.
                    videoList.clear();
                    videoList.addAll(videoListResponse.videos);

                    // insert a null placeholder at every seventh position
                    for (int i = 0; i < videoList.size(); i += 7) {
                        // With 20 results, nulls go in at 7, 14 and 21 and the list grows to 23;
                        // with 7 or fewer results, none are added.
                        if (i != 0)
                            videoList.add(i, null);
                    }

                    videoAdapter.notifyDataSetChanged();
                    // Replays the recycler view's layout animation for the new rows.
                    rvVideo.scheduleLayoutAnimation();

                    // Sets the page limit that the scroll listener checks.
                    maxPage = videoListResponse.totalRecords / pageSize;

                    // Empty results show a no-result panel without a retry action.
                    if (videoList.size() != 0) {
                        rlView.setVisibility(View.VISIBLE);
                        llErrorInfo.setVisibility(View.GONE);
                    } else {
                        rlView.setVisibility(View.GONE);
                        llErrorInfo.setVisibility(View.VISIBLE);
                        Glide.with(Searchactivity.this).load(Integer.valueOf(R.drawable.ic_no_search)).into(imgError);
                        txtErrorTitle.setText("No Result");
                        txtErrorInfo.setText("Please try another search form");
                        txtErrorAction.setVisibility(View.GONE);
                    }
                } else {
                    // An unsuccessful HTTP response shows the same panel as an empty result.
                    rlView.setVisibility(View.GONE);
                    llErrorInfo.setVisibility(View.VISIBLE);
                    Glide.with(Searchactivity.this).load(Integer.valueOf(R.drawable.ic_no_search)).into(imgError);
                    txtErrorTitle.setText("No Result Found");
                    txtErrorInfo.setText("Please try another search form");
                    txtErrorAction.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // A network failure only closes the dialog; the screen keeps whatever it showed
                // before.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
