/*
 * Shows recipes from the Contents table in twenty category tabs, tab n listing rows whose type is
 * n. The 20 tabs are the first 20 children of one row and are wired in order to 20 listeners. A
 * background loader is started, and the list opens on tab 1. Search picks are handled by their own
 * listener.
 */
package com.example.jazireh.cooking;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import app.cooking.*;
import app.data.ContentsDatabase;

/**
 * Recipes: twenty category tabs over the Contents store and a title search.
 */
public class Cook1 extends AppCompatActivity {
    public List<CookContent> contents = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public ContentsDatabase dbHelper;
    /**
     * Bound to the main looper, so work posted here from the loader thread runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public AutoCompleteTextView searchField;
    /**
     * Named aliases of tabs[0] to tabs[19], assigned after the wiring loop.
     */
    public TextView tab1, tab2, tab3, tab4, tab5, tab6, tab7, tab8, tab9, tab10,
            tab11, tab12, tab13, tab14, tab15, tab16, tab17, tab18, tab19, tab20;
    public TextView[] tabs;
    public int currentTab;
    public boolean hasSubscription;
    public RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook1);
        dbHelper = new ContentsDatabase(this);
        // The "lock" flag from "buyInfo"; false when it is missing.
        hasSubscription = getSharedPreferences("buyInfo", 0).getBoolean("lock", false);
        searchField = findViewById(R.id.act_cook_search);
        recycler = findViewById(R.id.rv_cook);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        tabs = new TextView[20];
        // Listener i is attached to child i of the tab row, so this order sets which category each
        // tab opens.
        View.OnClickListener[] listeners = {new CookTab1Listener(this), new CookTab2Listener(this),
                new CookTab3Listener(this), new CookTab4Listener(this), new CookTab5Listener(this),
                new CookTab6Listener(this), new CookTab7Listener(this), new CookTab8Listener(this),
                new CookTab9Listener(this), new CookTab10Listener(this), new CookTab11Listener(this),
                new CookTab12Listener(this), new CookTab13Listener(this), new CookTab14Listener(this),
                new CookTab15Listener(this), new CookTab16Listener(this), new CookTab17Listener(this),
                new CookTab18Listener(this), new CookTab19Listener(this), new CookTab20Listener(this)};
        android.view.ViewGroup tabRow = findViewById(R.id.ln_cook_tabs);
        // The tab row must have at least 20 children, each a TextView, or this loop throws.
        for (int i = 0; i < 20; i++) {
            tabs[i] = (TextView) tabRow.getChildAt(i);
            tabs[i].setOnClickListener(listeners[i]);
        }
        tab1 = tabs[0]; tab2 = tabs[1]; tab3 = tabs[2]; tab4 = tabs[3]; tab5 = tabs[4];
        tab6 = tabs[5]; tab7 = tabs[6]; tab8 = tabs[7]; tab9 = tabs[8]; tab10 = tabs[9];
        tab11 = tabs[10]; tab12 = tabs[11]; tab13 = tabs[12]; tab14 = tabs[13]; tab15 = tabs[14];
        tab16 = tabs[15]; tab17 = tabs[16]; tab18 = tabs[17]; tab19 = tabs[18]; tab20 = tabs[19];
        searchField.setOnItemClickListener(new SearchResultClickListener(this));
        // The loader runs off the UI thread while the first tab is listed right away.
        new Thread(new ContentLoader(this)).start();
        highlightTab(this, tab1);
        // Lists category 1 on the UI thread before the loader's work arrives.
        setCurrentTab(1);
    }

    /** Marks the given tab (none when null) and unmarks the others. */
    public static void highlightTab(Cook1 cook, View tab) {
        // Passing null matches no tab, so every tab is cleared.
        for (TextView t : cook.tabs) {
            t.setBackgroundResource(t == tab ? R.color.misc_tab_selected : android.R.color.transparent);
        }
    }

    /** Lists the recipes of one category. */
    public void setCurrentTab(int tab) {
        // Set before the query so currentTab already holds the new category while the list is
        // rebuilt.
        currentTab = tab;
        List<CookContent> list = new ArrayList<>();
        // Reads columns by position (0 id, 1 type, 2 title, 3 description, 6 favorite), so this
        // depends on the column order of Contents.
        Cursor c = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM Contents WHERE type = ?",
                new String[]{String.valueOf(tab)});
        while (c.moveToNext()) {
            CookContent content = new CookContent();
            content.id = c.getInt(0);
            content.type = c.getInt(1);
            content.title = c.getString(2);
            content.description = c.getString(3);
            content.favorite = c.getInt(6);
            list.add(content);
        }
        c.close();
        // Each call builds a new adapter; an empty category shows an empty list.
        recycler.setAdapter(new CookAdapter(this, list));
    }
}
