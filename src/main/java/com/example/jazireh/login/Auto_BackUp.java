/*
 * Shows a yes/no screen for automatic backup. onCreate opens a DatabaseHelper session, paints the
 * status bar white on Lollipop and newer, and gives the yes and no views listeners constructed
 * with this activity, so they can reach its public fields. The phone and email passed in the
 * launching intent are read last, after the listeners are attached.
 */
package com.example.jazireh.login;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.database.DatabaseHelper;
import app.main.core.listeners.NoClickListener;
import app.main.core.listeners.YesClickListener;

public class Auto_BackUp extends AppCompatActivity {
    public DatabaseHelper session;

    /**
     * Keeps "khali" only until onCreate reads the intent. getStringExtra returns null for an
     * absent extra, so in that case phone and email become null.
     */
    public String phone = "khali";
    public String email = "khali";

    public TextView YesView, NoView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_back_up);
        session = new DatabaseHelper(Auto_BackUp.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        YesView = findViewById(R.id.txt_auto_backup_yes);
        NoView = findViewById(R.id.txt_auto_backup_no);


        YesView.setOnClickListener(new YesClickListener(Auto_BackUp.this));
        NoView.setOnClickListener(new NoClickListener(Auto_BackUp.this));

        try {
            phone = getIntent().getStringExtra("phone");
            email = getIntent().getStringExtra("email");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
