/*
 * Shows the title and text of one Contents row, taking columns 2 and 3 by position.
 */
package com.example.jazireh.cooking;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.data.ContentsDatabase;

/**
 * One recipe: the title and text of the Contents row given as "idContent".
 */
public class Cook2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook2);
        // 0 is used when the caller passed no "idContent".
        Cursor c = new ContentsDatabase(this).getContent(getIntent().getIntExtra("idContent", 0));
        // When no row matches, the views keep their layout text.
        if (c.moveToFirst()) {
            ((TextView) findViewById(R.id.txt_cook2_title)).setText(c.getString(2));
            ((TextView) findViewById(R.id.txt_cook2_description)).setText(c.getString(3));
        }
        // The cursor is closed whether or not a row was found.
        c.close();
    }
}
