/*
 * Shows a two-stage progress screen while a video is made, then opens the share screen with the
 * result. onCreate draws stage one, starts an ffmpeg process that overlays one temp image on
 * another, and starts appImageServicemusic with the current theme. As an EncoderListener, the
 * activity gets step, progress and completion callbacks. onComplete stores a timestamped path in
 * outputPath and runs a second ffmpeg command through the library. That command's success handler
 * reads outputPath, deletes three temp files and opens ShareActivity. The library binary is loaded
 * in onCreate, and a failed load ends the activity through a dialog.
 */
package com.example.myapplicatiion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.myapplicatiion.preferences.PrefKeys;
import com.example.myapplicatiion.encoder.EncoderListener;
import com.example.myapplicatiion.encoder.appImageServicemusic;
import com.example.myapplicatiion.encoder.util.TempFiles;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mbit.lyrically.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;
import java.util.regex.Pattern;

public class GarageActivity extends BaseActivity implements EncoderListener {
    LottieAnimationView animationView;
    TextView txtTitProcess;
    ImageView imgRender;
    TextView txtProName;
    TextView txtProgress;
    NumberProgressBar proNum;

    /**
     * When true, onResume sends the user to SavedStatusActivity with the task cleared.
     */
    private boolean openCreationOnResume = false;
    private MyApp app;
    /**
     * Null until onComplete sets it just before the second command starts; the success handler
     * passes it to ShareActivity.
     */
    private String outputPath;
    FFmpeg ffmpeg;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garage_activity);
        // Binding has to follow setContentView so the views exist; the fields are used a few lines
        // below.
        ButterKnife.bind(this);
        initAdView();
        // The instance is obtained before initFfmpeg, because loading its binary needs it.
        ffmpeg = FFmpeg.getInstance(this);
        initFfmpeg();
        app = MyApp.getInstance();
        // Resets app-wide state: the recent files list is emptied and the ads flag is cleared.
        app.recentFiles.clear();
        MyApp.adsLoaded = false;
        txtTitProcess.setText("Process Running...(1/2)");
        txtProName.setText("Photo Effect Applying");
        Glide.with(this).load(getResources().getDrawable((R.drawable.ic_second))).into(imgRender);
        txtProgress.setText("0%");
        proNum.setProgress(0);
        // Puts the overlay image in the top right corner of the base image
        String[] cmd = {
                TempFiles.getFfmpegPath(this),
                "-y",
                "-i",
                TempFiles.baseFile.getAbsolutePath(),
                "-i",
                TempFiles.overlayFile.getAbsolutePath(),
                "-filter_complex", "overlay=main_w-overlay_w-5:5",
                TempFiles.outputFile.getAbsolutePath()
        };
        try {
            // The process is started without waiting for it or reading its output, so the service
            // below starts while the overlay may still be running.
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent service = new Intent(this.getApplicationContext(), appImageServicemusic.class);
        service.putExtra("selected_theme", app.getCurrentTheme());
        startService(service);
    }

    private void initFfmpeg() {
        try {
            // On success nothing extra happens; on failure, or when the device throws
            // FFmpegNotSupportedException, the same dialog is shown.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                }

                @Override
                public void onFailure() {
                    showNotSupportedDialog();
                }
            });
        } catch (FFmpegNotSupportedException e) {
            //Handle if FFmpeg is not supported by device
            showNotSupportedDialog();
        }
    }

    private void showNotSupportedDialog() {
        // The dialog cannot be cancelled, so OK is the only way out, and it closes the activity.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not supported...!")
                .setMessage("Device not supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    private void runFfmpegCommand(String[] cmd) {
        try {
            ffmpeg.execute(cmd, new FFmpegExecuteResponseHandler() {
                @Override
                public void onProgress(String message) {
                    // Only lines that contain both "time=" and " bitrate" are treated as progress
                    // lines.
                    int index = message.indexOf("time=");
                    int index2 = message.indexOf(" bitrate");
                    if (index != -1 && index2 != -1) {
                        index = index + 5;
                        String elapsedTime = message.substring(index, index2);
                        if (elapsedTime != "") {
                            // The lookbehind takes the run of digits, colons and dots after
                            // "time=", which is then split into hours, minutes and seconds.
                            String regularExpression = "(?<=time=)[\\d:.]+";
                            Pattern pattern = Pattern.compile(regularExpression);
                            Scanner scanner = new Scanner(message);
                            String occurrence = scanner.findWithinHorizon(pattern, 0);
                            if (occurrence != null) {

                                String[] str = occurrence.split(":");
                                float seconds = Integer.parseInt(str[0]) * 3600 + Integer.parseInt(str[1]) * 60 + Float.parseFloat(str[2]);
                                // Progress is measured against a 30-second total. For example,
                                // "time=00:00:15.00" gives 15 s and 50%, while "time=00:01:05.50"
                                // gives 65.5 s and about 218%, which the branch below caps at
                                // 100%.
                                float percentProgress = seconds / 30 * 100;
                                if (percentProgress <= 100) {
                                    txtProgress.setText(String.valueOf((int) percentProgress) + "%");
                                    proNum.setProgress((int) (percentProgress));
                                } else if (percentProgress > 100) {
                                    txtProgress.setText(String.valueOf(100) + "%");
                                    proNum.setProgress(100);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onSuccess(String message) {
                    // The temp files are deleted before the isFinishing check, so they go even if
                    // the activity is already closing.
                    TempFiles.workFile.delete();
                    TempFiles.cacheFile.delete();
                    TempFiles.scratchFile.delete();

                    // Skips opening the share screen once the activity is finishing, for example
                    // after the user left through the exit dialog.
                    if (!isFinishing()) {
                        Intent intent = new Intent(GarageActivity.this, ShareActivity.class);
                        intent.putExtra("url", outputPath);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // On failure only a toast is shown, and the activity stays on the progress
                    // screen.
                    Toast.makeText(app, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onStart() {
                    txtProgress.setText("0%");
                    proNum.setProgress(0);
                }

            });
        } catch (FFmpegCommandAlreadyRunningException e) {
        }
    }

    //Integrate Adview
    private void initAdView() {
        adView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        // Custom dialog opened by Back in place of the default behaviour.
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_video_back, null);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        TextView txtExit = view.findViewById(R.id.txt_exit);
        TextView txtRate = view.findViewById(R.id.txt_rate);

        // This choice only closes the dialog, and processing carries on.
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This choice deletes the same temp files as the success path and then closes the
                // activity.
                TempFiles.workFile.delete();
                TempFiles.cacheFile.delete();
                TempFiles.scratchFile.delete();
                dialog.dismiss();
                finish();
            }
        });
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause, and in onDestroy it is destroyed after
        // super.onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setThemeConfig(this);
        //resume adview
        if (adView != null) {
            adView.resume();
        }
        // FLAG_ACTIVITY_CLEAR_TASK together with CLEAR_TOP removes this activity's task, so Back
        // does not return here.
        if (openCreationOnResume) {
            startActivity(new Intent(this, SavedStatusActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    public void onProgressStep(float progress) {
        // The float is cut down, not rounded: 42.9 shows as 42%.
        txtProgress.setText((int) progress + "%");
        proNum.setProgress((int) progress);
    }

    @Override
    public void onProgress(float progress) {
        // A value above 50 switches the screen to stage two and resets the bar to 0. A value of 50
        // or below shows the bar as full.
        if (progress > 50) {
            txtTitProcess.setText("Process Running...(2/2)");
            txtProName.setText("Video Effect Applying");
            if (!isFinishing()) {
                Glide.with(this).load(getResources().getDrawable((R.drawable.ic_third))).into(imgRender);
            }
            txtProgress.setText("0%");
            proNum.setProgress(0);
        } else {
            txtProgress.setText("100%");
            proNum.setProgress(100);
        }
    }

    @Override
    public void onComplete(String videoPath) {
        // The second input is a fixed source.mp4 inside the log directory on external storage.
        String sourceVideoPath = Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory + "/" + "source.mp4";
        String folderName = getResources().getString(R.string.folder_name_two);
        String fileName = PrefKeys.videoName + "_" + System.currentTimeMillis() + ".mp4";
        outputPath = Environment.getExternalStorageDirectory() + "/" + folderName + "/" + fileName;
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
        // mkdir creates only the last folder level, so its parent must already exist.
        if (!folder.exists()) {
            folder.mkdir();
        }
        Log.e("myvideomaking_videopath", "onProgressFinish: " + videoPath);
        // Unlike the array in onCreate, this one has no program path, because it goes through
        // ffmpeg.execute. The filter makes near-black pixels of the second input transparent and
        // lays the result over the first input. Audio comes from the second input only if it has
        // an audio track, and -shortest ends the output with the shortest stream.
        String[] cmd = new String[]{
                "-y",
                "-i",
                videoPath,
                "-i",
                sourceVideoPath,
                "-filter_complex", "[1:v]colorkey=0x000000:0.3:0.2[ckout];[0:v][ckout]overlay[out]",
                "-r", "30",
                "-c:v", "libx264",
                "-preset", "ultrafast",
                "-pix_fmt", "yuv420p",
                "-ac", "2",
                "-crf", "30",
                "-map", "[out]",
                "-map", "1:a?",
                "-vcodec", "mpeg4",
                "-q:v", "1",
                "-strict", "experimental",
                "-shortest",
                outputPath
        };
        runFfmpegCommand(cmd);

    }

}
