/*
 * Main screen that shows categories in a horizontal list and the selected category's videos in a
 * vertical list, fetched through Retrofit and paged by scrolling, with null entries left between
 * groups of videos as native ad slots. refreshContent requests the categories, marks the first one
 * selected and calls loadVideos, which replaces the video list; a scroll listener then appends
 * later pages, with isLoadingMore, currentPage and totalPages deciding when a request goes out.
 * Drawer and toolbar clicks go through onViewClicked, which handles sorting, sharing, rating,
 * update checks and the saved-videos screen. A download from the video adapter runs through
 * downloadAndExtract, which saves a zip, checks that its entries stay inside the target folder,
 * extracts it and opens GalleryActivity.
 */
package com.example.myapplicatiion;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.example.myapplicatiion.category.CategoryAdapter;
import com.example.myapplicatiion.category.VideoAdaptercategory;
import com.example.myapplicatiion.callbacks.ProgressUpdater;
import com.example.myapplicatiion.model.CategoryResponse;
import com.example.myapplicatiion.model.VideoListResponse;
import com.example.myapplicatiion.network.ApiService;
import com.example.myapplicatiion.network.RetrofitClient;
import com.example.myapplicatiion.preferences.PrefKeys;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mbit.lyrically.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.rom4ek.arcnavigationview.ArcNavigationView;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * prefs, progressDialog, both interstitial ads and helpers such as setupLoader, isNetworkAvailable
 * and hideKeyboard are inherited from BaseActivity.
 */
public class Otheractivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "Otheractivity";
    private List<CategoryResponse.CategoryItem> categories = new ArrayList<>();
    private List<VideoListResponse.VideoItem> videos = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private VideoAdaptercategory videoAdapter;

    /**
     * True while a scroll-triggered page request is in flight, which keeps further scroll events
     * from sending another request until its callback clears the flag.
     */
    private boolean isLoadingMore = false;
    /**
     * Zero-based page index; the request offset is currentPage * pageSize, so with pageSize 10,
     * page 2 asks for items starting at 20.
     */
    private int currentPage;
    /**
     * Used as both the request limit and the multiplier for the offset.
     */
    private int pageSize = 10;
    /**
     * Set from totalRecords / pageSize by integer division in each video response, and 0 before
     * the first one; 25 records give 2.
     */
    private int totalPages;
    /**
     * The category id last passed to loadVideos, which the scroll listener reuses for the
     * following pages.
     */
    private String currentCategory;
    TextView txtErrorInfo;
    TextView txtErrorTitle;
    ImageView imgError;
    TextView txtErrorAction;
    LinearLayout llErrorInfo;
    LottieAnimationView aviLoader;
    AnimatedRecyclerView rvVideo;
    AnimatedRecyclerView rvCate;
    LinearLayout llData;


    ArcNavigationView navView;
    DrawerLayout drawerLayout;
    LinearLayout llUpload;
    LinearLayout llMycreation;
    LinearLayout llShare;

    LinearLayout llRate;
    LinearLayout llFeedback;

    LinearLayout llPrivacy;

    LinearLayout checkUpdate;

    ImageView imgAction;
    ImageView imgSort;
    ImageView imgMycreation;
    EditText etSearch;
    private NativeAdsManager nativeAdsManager;


    private void loadNativeAds() {
        // Requests up to 7 native ads for the id stored in resources; loading runs asynchronously,
        // so the video adapter can receive the manager before any ad is ready.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.fb_nativeAds_id), 7);
        nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
    }

    /**
     * Created only in setupViews, and only when PrefKeys.baseUrl is set.
     */
    private ApiService videoApi;
    /**
     * Holds the latest video request. loadVideos cancels it before starting a new one, but the
     * scroll listener overwrites it without cancelling.
     */
    private Call<VideoListResponse> videoCall;
    private Call<CategoryResponse> categoryCall;
    /**
     * Handed to the video adapter; it forwards each download request to downloadAndExtract.
     */
    private ProgressUpdater downloadListener;

    /**
     * Opens a chooser with a plain-text message that ends in the store link for this package; if
     * starting it fails, the error is only logged.
     */
    private void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSubBody = "MV Video Maker App";
            String shareBody = "MV Video Maker App, Create your best status video using this app. The app link is given below:\n\n" +
                    "http://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubBody);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
            Log.d(TAG, "shareApp: " + e);
        }
    }

    /**
     * Replaced on every showSortSheet call; the row listeners dismiss whichever sheet is current.
     */
    private BottomSheetDialog sheet;

    /**
     * Builds a new bottom sheet each time and marks the saved sort order. Choosing a row saves
     * "popular", "latest" or "random" under videoTypeKey and then reloads the screen.
     */
    private void showSortSheet() {
        sheet = new BottomSheetDialog(this);
        View sheetLayout = getLayoutInflater().inflate(R.layout.layout_bottomsheet, null);
        sheet.setContentView(sheetLayout);
        LinearLayout lPopular, lLatest, lRank;
        ImageView popular, latest, rank;
        lPopular = sheetLayout.findViewById(R.id.ll_popular);
        lLatest = sheetLayout.findViewById(R.id.ll_latest);
        lRank = sheetLayout.findViewById(R.id.ll_rendom);
        popular = sheetLayout.findViewById(R.id.img_one);
        latest = sheetLayout.findViewById(R.id.img_two);
        rank = sheetLayout.findViewById(R.id.img_third);
        // Only the saved order's icon is made visible; any other saved string leaves the icons as
        // the layout defines them.
        switch (prefs.loadString(PrefKeys.videoTypeKey)) {
            case "popular":
                hideSortIcons(popular, latest, rank);
                popular.setVisibility(View.VISIBLE);
                break;
            case "latest":
                hideSortIcons(popular, latest, rank);
                latest.setVisibility(View.VISIBLE);
                break;
            case "random":
                hideSortIcons(popular, latest, rank);
                rank.setVisibility(View.VISIBLE);
                break;
        }
        sheet.show();
        lPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSortIcons(popular, latest, rank);
                popular.setVisibility(View.VISIBLE);
                sheet.dismiss();
                prefs.saveString(PrefKeys.videoTypeKey, "popular");
                // refreshContent starts again from the category request, so after a sort change
                // the first category is selected again rather than the one in view.
                refreshContent();
            }
        });
        lLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSortIcons(popular, latest, rank);
                latest.setVisibility(View.VISIBLE);
                sheet.dismiss();
                prefs.saveString(PrefKeys.videoTypeKey, "latest");
                refreshContent();

            }
        });
        lRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSortIcons(popular, latest, rank);
                rank.setVisibility(View.VISIBLE);
                sheet.dismiss();
                prefs.saveString(PrefKeys.videoTypeKey, "random");
                refreshContent();
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps each icon's space, so the rows do not shift when the mark
     * moves.
     */
    private void hideSortIcons(ImageView popular, ImageView latest, ImageView rank) {
        popular.setVisibility(View.INVISIBLE);
        latest.setVisibility(View.INVISIBLE);
        rank.setVisibility(View.INVISIBLE);
    }

    /**
     * With a network, shows the progress dialog and data views and requests the categories, which
     * then leads to the first page of videos. Without one, only the error panel is shown, and its
     * action button calls this method again.
     */
    private void refreshContent() {
        if (isNetworkAvailable()) {
            progressDialog.show();
            llData.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            loadCategories();
        } else {
            llData.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The progress dialog opened by the caller stays up until the video request that follows a
     * successful category response answers; an unsuccessful response or a failure here dismisses
     * it at once.
     */
    private void loadCategories() {
        categoryCall = videoApi.getCategories(PrefKeys.token);
        categoryCall.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.isSuccessful()) {
                    CategoryResponse categoryResponse = response.body();
                    categories.clear();
                    categories.addAll(categoryResponse.categories);
                    // Marking the first category selected matches the category whose videos are
                    // loaded just below.
                    categories.get(0).selected = true;
                    categoryAdapter.notifyDataSetChanged();
                    rvCate.scheduleLayoutAnimation();
                    // Reset before loadVideos, because loadVideos reads currentPage to compute the
                    // offset; page 0 gives offset 0.
                    currentPage = 0;
                    rvVideo.scrollToPosition(0);
                    loadVideos(categoryResponse.categories.get(0)
                            .itemId);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable throwable) {
                progressDialog.dismiss();
                Log.e(TAG, "onFailure: " + throwable.getMessage());
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        // bind has to come after setContentView so the views exist, and before setupViews, which
        // uses the bound fields.
        ButterKnife.bind(this);


        setupViews();
    }

    private void setupViews() {
        setupLoader(aviLoader);
        loadNativeAds();
        // Without PrefKeys.baseUrl no view is wired and nothing is requested; only the toast
        // shows.
        if (PrefKeys.baseUrl == null) {
            Toast.makeText(this, "Please Try Again :)", Toast.LENGTH_SHORT).show();
        } else {
            videoApi = RetrofitClient.getRetrofit().create(ApiService.class);

                // A search action with non-blank text opens Searchactivity with the trimmed text
                // and clears the box. The search action is consumed even when the text is blank,
                // while other actions are passed on by returning false.
                etSearch.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String searchText = etSearch.getText().toString().trim();
                        if (!searchText.isEmpty()) {
                            // Hide keyboard
                            hideKeyboard(Otheractivity.this, etSearch);

                            // Start SearchActivity with the search text
                            Intent intent = new Intent(Otheractivity.this, Searchactivity.class);
                            intent.putExtra(PrefKeys.searchKey, searchText);
                            startActivity(intent);

                            // Clear search box
                            etSearch.setText("");
                        }
                        return true;
                    }
                    return false;
                });




            downloadListener = (id, indicator, txtDownload) -> downloadAndExtract(id, indicator, txtDownload);
            // Choosing a category shows the dialog, goes back to page 0 and scrolls to the top
            // before loadVideos replaces the list with that category's first page.
            categoryAdapter = new CategoryAdapter(categories, this, category -> {
                progressDialog.show();
                currentPage = 0;
                rvVideo.scrollToPosition(0);
                loadVideos(category);
            }, prefs);
            rvCate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvCate.setAdapter(categoryAdapter);
            final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            rvVideo.setLayoutManager(layoutManager);
            // The adapter receives both interstitial ads, the download listener and the native ad
            // manager along with the shared videos list, which the callbacks here change before
            // they notify it.
            videoAdapter = new VideoAdaptercategory(videos, this, facebookInterstitialAd, interstitialAd, downloadListener, prefs, nativeAdsManager);
            rvVideo.setAdapter(videoAdapter);
            rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // -1 when no item is laid out, which the pastVisibleItems >= 0 test below
                    // rejects.
                    int pastVisibleItems = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // The bottom is reached when the first visible position plus the visible count
                    // covers the item count; positions 15 to 21 visible as 7 children of 22 items
                    // give 15 + 7 >= 22. The page bound is tested before the increment, so
                    // requests go up to page totalPages + 1; with 25 records totalPages is 2 and
                    // offsets 10, 20 and 30 are requested.
                    if (!isLoadingMore && (visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0 && currentPage <= totalPages) {
                        if (isNetworkAvailable()) {
                            aviLoader.setVisibility(View.VISIBLE);
                            // The page and the flag change before the request is sent, so scroll
                            // events that arrive while it runs skip this branch.
                            currentPage++;
                            isLoadingMore = true;

                            // This replaces videoCall, so if a category is chosen while the page
                            // is loading, loadVideos cancels this request.
                            videoCall = videoApi.getVideoList(
                                    PrefKeys.token,
                                    String.valueOf(currentPage * pageSize),
                                    String.valueOf(pageSize),
                                    "",
                                    currentCategory,
                                    prefs.loadString(PrefKeys.videoTypeKey)
                            );


                            videoCall.enqueue(new Callback<VideoListResponse>() {
                                @Override
                                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                                    progressDialog.dismiss();
                                    if (response.isSuccessful()) {
                                        VideoListResponse videoListResponse = response.body();


                                        // Appends the page after the existing entries, ad slots
                                        // included, so the offset of the next page counts only
                                        // server items while positions in the list include the
                                        // slots.
                                        videos.addAll(videoListResponse.videos);
                                        totalPages = videoListResponse.totalRecords.intValue() / pageSize;
                                        // reserve a slot for a native ad every 7 items
                                        for (int i = 0; i < videos.size(); i += 7) {
                                            // Scans the whole list again each time: an index that
                                            // already holds a null slot is skipped so earlier
                                            // slots are not doubled, and each insert shifts the
                                            // later items one place.
                                            if (i != 0) {
                                                if (videos.get(i) != null) {
                                                    videos.add(i, null);
                                                }
                                            }
                                        }
                                        // The adapter is told about the change only when the list
                                        // has entries.
                                        if (videos.size() > 0) {
                                            videoAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    // Cleared for both successful and unsuccessful responses, so
                                    // scrolling can send another request.
                                    isLoadingMore = false;
                                    aviLoader.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFailure(Call<VideoListResponse> call, Throwable throwable) {
                                    progressDialog.dismiss();
                                    Log.e(TAG, "onFailure:" + throwable.getMessage());
                                    // currentPage stays advanced after a failure, so the next
                                    // scroll asks for the page after the one that failed.
                                    isLoadingMore = false;
                                    aviLoader.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            Toast.makeText(Otheractivity.this, "Please check Internet", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });
            refreshContent();
        }
    }

    public void onViewClicked(View view) {
        // Every click closes the drawer first; img_action then opens it again from the start edge.
        drawerLayout.closeDrawers();
        switch (view.getId()) {
            case R.id.img_action:
                drawerLayout.openDrawer(Gravity.START);
                break;


            case R.id.check_update:


                // The update check runs only when PrefKeys.isUpdate is 1. The store page opens
                // only if PrefKeys.latestVersion exceeds the installed versionCode; otherwise a toast
                // confirms the app is current.
                if (PrefKeys.isUpdate == 1) {
                    try {
                        int code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        if (PrefKeys.latestVersion > code) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market" + "://details?id=" + getPackageName())));
                        } else {
                            Toast.makeText(this, "Your app is UpToDate", Toast.LENGTH_SHORT).show();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.img_sort:
                showSortSheet();
                break;
            case R.id.ll_share:
                shareApp();
                break;

            case R.id.ll_mycreation:
            case R.id.img_mycreation:
                Intent intent;
                // With a loaded interstitial, the saved-videos screen opens only once the ad is
                // closed, and a new ad is requested at that point; otherwise the screen opens at
                // once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent1 = new Intent(Otheractivity.this, SavedStatusActivity.class);
                            startActivity(intent1);
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                } else {
                    intent = new Intent(this, SavedStatusActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_rate:
                Intent intentrate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intentrate);
                break;
            case R.id.ll_privacy:
                try {
                    // Any failure to start the viewer, such as no app able to open the link, is
                    // caught and printed.
                    Intent intentprivacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-host.example/privacy.html"));
                    startActivity(intentprivacy);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            // The retry button on the error panel shown by refreshContent when there is no
            // network.
            case R.id.txt_errorAction:
                refreshContent();
                break;
        }
    }

    /**
     * Downloads url into source.dat inside the logDirectory folder on external storage and shows
     * percent progress on indicator. On completion it renames the file to source.zip, checks the
     * entries, extracts them into the same folder and opens GalleryActivity; statusView is shown
     * again and indicator hidden on both completion and error.
     */
    public void downloadAndExtract(String url, CircularProgressIndicator indicator, TextView statusView) {
        File targetDir = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory);
        if (!targetDir.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            targetDir.mkdir();
        }
        DownloadRequest downloadRequest = PRDownloader.download(url, String.valueOf(targetDir), "source.dat").build();
        downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {

            }
        });
        downloadRequest.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        });
        downloadRequest.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        downloadRequest.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // Returns early when the total size is unknown or zero, which would otherwise
                // divide by zero.
                if (progress.totalBytes <= 0) return;
                // Multiplying before dividing keeps integer precision on long values; 3,000 of
                // 12,000 bytes gives 300,000 / 12,000 = 25.
                indicator.setProgress((int) (progress.currentBytes * 100 / progress.totalBytes), 100);
            }
        });
        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                File downloadFile = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory + "/");
                File source = new File(downloadFile, "source.dat");
                File renamedFile = new File(downloadFile, "source.zip");
                source.renameTo(renamedFile);
                statusView.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                indicator.setProgress(0, 100);
                try {
                    ZipFile zipFile = new ZipFile(renamedFile.getPath());
                    // Every entry is checked before extractAll writes anything, so an archive with
                    // even one escaping path writes no files.
                    checkEntriesInside(zipFile, downloadFile);
                    zipFile.extractAll(downloadFile.getPath());
                    // Skips opening the gallery if the activity is closing, because the download
                    // can finish after the user has left.
                    if (!isFinishing()) {
                        Intent galleryIntent = new Intent(Otheractivity.this, GalleryActivity.class);
                        startActivity(galleryIntent);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An entry rejected by checkEntriesInside lands here too, as an IOException,
                    // and shows the same toast.
                    Toast.makeText(Otheractivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(com.downloader.Error error) {
                statusView.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                Toast.makeText(Otheractivity.this, "Download fails", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resolves each entry name against destDir with getCanonicalPath, which removes ".." segments
     * and follows symlinks, and throws for any result that is neither destDir nor inside it. The
     * separator is added to the prefix so a sibling such as /data/out2 does not pass as inside
     * /data/out; an entry named ../x.txt resolves to /data/x.txt and is rejected.
     */
    private void checkEntriesInside(ZipFile zipFile, File destDir) throws IOException {
        String destPath = destDir.getCanonicalPath();
        String destPrefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
        for (FileHeader header : zipFile.getFileHeaders()) {
            String outPath = new File(destDir, header.getFileName()).getCanonicalPath();
            if (!outPath.equals(destPath) && !outPath.startsWith(destPrefix)) {
                throw new IOException("Zip entry is outside of the target directory: " + header.getFileName());
            }
        }
    }

    /**
     * Replaces the list with one page, read at the offset from currentPage and in the saved sort
     * order. The category is remembered so scroll paging requests the same one. A request still
     * in flight, a page of another category among them, is cancelled first.
     */
    public void loadVideos(String category) {
        if (videoCall != null) videoCall.cancel();
        currentCategory = category;
        videoCall = videoApi.getVideoList(PrefKeys.token, String.valueOf(currentPage * pageSize), String.valueOf(pageSize), "", category, prefs.loadString(PrefKeys.videoTypeKey));
        videoCall.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // Dismissed on every response, including unsuccessful ones, so the dialog shown by
                // the callers always closes.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    VideoListResponse  videoListResponse = response.body();
                    // Clearing drops every earlier page and its ad slots, so the list holds only
                    // this page, read at the offset the caller set through currentPage.
                    videos.clear();
                    videos.addAll(videoListResponse.videos);
                    // reserve a slot for a native ad every 7 items
                    for (int i = 0; i < videos.size(); i += 7) {
                        // Each insert shifts the rest one place, so slots land at indices 7, 14,
                        // 21 and so on, leaving seven videos before the first slot and six between
                        // later ones; 20 videos become 23 entries with slots at 7, 14 and 21.
                        if (i != 0) {
                            videos.add(i, null);
                        }
                    }


                    videoAdapter.notifyDataSetChanged();
                    rvVideo.scheduleLayoutAnimation();
                    // Integer division drops a partial last page: 47 records give 4.
                    totalPages = videoListResponse.totalRecords.intValue() / pageSize;
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable throwable) {
                // Retrofit also reports a call cancelled by a later loadVideos here, so this
                // dismisses the dialog for that case too.
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()){
            case R.id.ll_privacy:
                // When the interstitial is loaded, the next screen opens only after the ad is
                // closed, and a fresh ad is requested at that moment.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(Otheractivity.this, SavedStatusActivity.class));
                            interstitialAd.loadAd(new AdRequest.Builder()
                                    .build());
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                } else {
                    i = new Intent(this, SavedStatusActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.ll_rate:
                // The https store link opens in a browser when no store app handles it.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
                break;
        }
    }
}
