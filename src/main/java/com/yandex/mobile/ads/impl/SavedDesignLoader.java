/*
 * Reads every row of the InvitationInfo table on the calling thread and turns each row into a
 * GreetingsModel. It then posts a step to the main thread that replaces the fragment's design list
 * and installs a new MyCardAdapter and layout manager on its RecyclerView. The rows are collected
 * into a local list first, so the fragment's list is only touched on the main thread.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.adapter.MyCardAdapter;
import app.format.SavedDesignAdapterListener;
import app.format.SavedDesignFragment;
import wedding.card.maker.Models.GreetingsModel;

/**
 * Loads the saved designs from InvitationInfo off the main thread, then shows them in the
 * fragment's list on the main thread.
 */
public final class SavedDesignLoader implements Runnable {
    public final SavedDesignFragment fragment;
    public final int action;

    public SavedDesignLoader(SavedDesignFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached has no activity, so the load stops here, because both
        // the database and the UI post need one.
        if (activity == null) {
            return;
        }
        ArrayList<GreetingsModel> loaded = new ArrayList<>();
        // Try-with-resources closes the cursor and the database even when reading a row throws.
        try (SQLiteDatabase db = activity.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE, null);
             Cursor c = db.rawQuery("SELECT * FROM InvitationInfo", null)) {
            while (c.moveToNext()) {
                // Columns are found by name with getColumnIndexOrThrow, so a missing column ends
                // run with an exception. The enabled column is an int and only 1 reads as true,
                // for example 0 or 2 both give false.
                loaded.add(new GreetingsModel(c.getString(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")),
                        c.getString(c.getColumnIndexOrThrow("location")), c.getInt(c.getColumnIndexOrThrow("HOUR")),
                        c.getInt(c.getColumnIndexOrThrow("MINUTE")), c.getInt(c.getColumnIndexOrThrow("enabled")) == 1,
                        c.getInt(c.getColumnIndexOrThrow("DAY")), c.getInt(c.getColumnIndexOrThrow("MONTH")),
                        c.getInt(c.getColumnIndexOrThrow("YEAR")), c.getString(c.getColumnIndexOrThrow("json")),
                        c.getString(c.getColumnIndexOrThrow("thumbnail"))));
            }
        }
        activity.runOnUiThread(() -> {
            // Clearing before adding keeps the list equal to the table on each reload, instead of
            // adding duplicate rows.
            fragment.designs.clear();
            fragment.designs.addAll(loaded);
            MyCardAdapter adapter = new MyCardAdapter();
            // The adapter gets the fragment's own list, so later changes to designs are what the
            // adapter shows.
            adapter.cards = fragment.designs;
            adapter.context = activity;
            adapter.listener = new SavedDesignAdapterListener(fragment);
            fragment.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            fragment.recyclerView.setAdapter(adapter);
        });
    }
}
