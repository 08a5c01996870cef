package com.telriro.premiumhelper.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;

import com.google.android.material.chip.Chip;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import crashreport.CrashReporter;
import wellatia.WellaTiaProvider;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTreeTest {

    @Test
    public void warningsAndErrorsReachCrashReportsButNotDebugLines() throws Exception {
        FirebaseCrashReportTree tree = new FirebaseCrashReportTree(RuntimeEnvironment.getApplication());
        IllegalStateException failure = new IllegalStateException("boom");
        // Priorities follow android.util.Log: 3 is DEBUG and is dropped, while 5 (WARN) and 6
        // (ERROR) are kept.
        tree.log("Ads", 3, "debug line", null);
        tree.log("Ads", 5, "warning line", null);
        tree.log("Ads", 6, "error line", failure);
        CrashReporter reporter = CrashReporter.getInstance();
        // Entries are written on the queue. Waiting on an empty task puts the reads after the
        // entries queued ahead of it.
        reporter.core.controller.taskQueue.submit(() -> { }).get(5, TimeUnit.SECONDS);
        List<String> log = reporter.core.controller.log;
        assertEquals(2, log.size());
        // Each entry has a prefix before "tag:message", so only the ending is compared.
        assertTrue(log.get(0).endsWith(" Ads:warning line"));
        assertTrue(log.get(1).endsWith(" Ads:error line"));
        // Only the throwable passed with the error is recorded, once.
        assertEquals(List.of(failure), reporter.recorded);
    }

    @Test
    public void aChipsOutlineIsItsDrawables() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).get();
        // A Chip needs a Material Components theme to be built.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        Chip chip = new Chip(activity);
        chip.layout(0, 0, 200, 80);
        // The drawable gets bounds so that the outline taken from it is not empty.
        chip.getChipDrawable().setBounds(0, 0, 200, 80);
        Outline outline = new Outline();
        new WellaTiaProvider(chip).getOutline(chip, outline);
        assertTrue(chip.getChipDrawable() != null && !outline.isEmpty());
    }
}
