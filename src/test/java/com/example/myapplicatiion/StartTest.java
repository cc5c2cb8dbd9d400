package com.example.myapplicatiion;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.example.myapplicatiion.encoder.util.TempFiles;
import com.example.myapplicatiion.preferences.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        assertSame(app, MyApp.getInstance());
        assertEquals(new File(Environment.getExternalStorageDirectory(), PrefKeys.logDirectory), TempFiles.tempDir);
        assertTrue(TempFiles.tempDir.isDirectory());
        assertTrue(new File(app.getFilesDir(), "ffmpeg").canExecute());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(InfoActivity.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
    }
}
