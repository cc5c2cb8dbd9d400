/*
 * Checks the how-to-use screen under Robolectric: the built activity shows its title text, and a
 * click on the back view finishes it once the main looper has run its queued work.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.mbit.lyrically.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityTest {

    @Test
    public void howToUse() {
        HowToUseActivity a = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        assertEquals("How To Use?", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());
        a.findViewById(R.id.iv_back).performClick();
        // Drains work the click posted to the paused main looper; without this, isFinishing could
        // be checked before finish has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
