/*
 * Edits the current user's profile and picture choice. The fields are filled from the user row,
 * and a value of 0 leaves that field empty. A picked image is copied into the app's files. Saving
 * stops with a message if age, height or weight does not parse. Otherwise it writes the profile,
 * the day's weight and the picture choice, then finishes.
 */
package com.example.jazireh.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.calendar.DateConverter;
import app.database.DataStore;
import app.database.DatabaseHelper;
import app.model.ListItem;
import app.util.helpers.AppUtils;

/**
 * The current user's name, gender, age, height, weight and activity level, and the header picture choice of the
 * "pic" preferences that MainActivity.loadProfilePicture reads (whichOne 1 boy, 2 girl, 3 baby boy, 4 a picture
 * the user picks, kept as picFile). Opened from the main screen, a save finishes with result code 10; opened
 * after sign-up (the "phone" and "email" extras of Auto_BackUp), it goes on to the main screen.
 */
public class Profile extends AppCompatActivity {
    public DatabaseHelper session;
    public ListItem user;
    public EditText nameEdit, ageEdit, heightEdit, weightEdit;
    public RadioGroup genderGroup, pictureGroup;
    public Spinner activitySpinner;
    public TextView saveView;
    public SharedPreferences pic;
    public String picFile;
    public ActivityResultLauncher<String> pictureLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // registerForActivityResult must be called before the activity reaches STARTED, so it is
        // done first in onCreate.
        pictureLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::keepPicture);
        session = new DatabaseHelper(this);
        user = session.getCurrentUser();
        pic = getSharedPreferences("pic", MODE_PRIVATE);
        // The previous picture path, kept if the user does not pick a new one.
        picFile = pic.getString("picFile", "");

        nameEdit = findViewById(R.id.edt_profile_name);
        ageEdit = findViewById(R.id.edt_profile_age);
        heightEdit = findViewById(R.id.edt_profile_height);
        weightEdit = findViewById(R.id.edt_profile_weight);
        genderGroup = findViewById(R.id.rg_profile_gender);
        activitySpinner = findViewById(R.id.sp_profile_activity);
        pictureGroup = findViewById(R.id.rg_profile_picture);
        saveView = findViewById(R.id.txt_profile_save);

        nameEdit.setText(user.name);
        // a new user's figures are 0: the fields stay empty for them to fill
        if (user.age > 0) ageEdit.setText(String.valueOf(user.age));
        if (user.height > 0) heightEdit.setText(String.valueOf(user.height));
        if (user.weight > 0) weightEdit.setText(String.valueOf(user.weight));
        // 0 selects man; any other value selects woman.
        genderGroup.check(user.gender == 0 ? R.id.rb_profile_man : R.id.rb_profile_woman);
        // Example: activityLevel 3 selects position 2. A level of 0 is raised to 1 so the position
        // is not −1.
        activitySpinner.setSelection(Math.max(user.activityLevel, 1) - 1);
        String whichOne = pic.getString("whichOne", "");
        // Example: whichOne "2" checks child 1. An empty value leaves no button checked.
        if (!whichOne.isEmpty()) ((RadioButton) pictureGroup.getChildAt(Integer.parseInt(whichOne) - 1)).setChecked(true);

        findViewById(R.id.rb_profile_own_picture).setOnClickListener(v -> pictureLauncher.launch("image/*"));
        saveView.setOnClickListener(v -> save());
    }

    /** Copies the picked picture into the app's files, where loadProfilePicture reads it. */
    public void keepPicture(Uri uri) {
        // The picker returns null when the user cancels; the old picture stays.
        if (uri == null) return;
        // A fixed file name, so each pick overwrites the last picture.
        File file = new File(getFilesDir(), "profile_picture");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) out.write(buffer, 0, n);
            // Set only after the copy completes; if it fails, picFile keeps its earlier value.
            picFile = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        // Any empty or non-numeric field returns before anything is stored; values already parsed
        // are only held on the user object in memory.
        try {
            user.age = Integer.parseInt(ageEdit.getText().toString().trim());
            user.height = Integer.parseInt(heightEdit.getText().toString().trim());
            user.weight = Float.parseFloat(weightEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast toast = AppUtils.toastWithView(this, getLayoutInflater().inflate(R.layout.toast_custom_deny, null));
            AppUtils.showToastWithText(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید.", toast, Toast.LENGTH_SHORT);
            return;
        }
        user.name = nameEdit.getText().toString().trim();
        user.gender = genderGroup.getCheckedRadioButtonId() == R.id.rb_profile_woman ? 1 : 0;
        // The spinner position is 0-based and the level is 1-based, which undoes the −1 applied in
        // onCreate.
        user.activityLevel = activitySpinner.getSelectedItemPosition() + 1;
        session.updateProfile(user);
        // the main screen reads the day's weight before the row's
        new DataStore(this).saveWeight(user.id, new DateConverter().getToday(), user.weight);
        // With nothing checked the index is −1, so whichOne is 0 and the stored picture choice is
        // left unchanged.
        int whichOne = pictureGroup.indexOfChild(pictureGroup.findViewById(pictureGroup.getCheckedRadioButtonId())) + 1;
        if (whichOne > 0) pic.edit().putString("whichOne", String.valueOf(whichOne)).putString("picFile", picFile).apply();

        // The "phone" extra marks opening after sign-up, so the app goes on to the main screen
        // instead of returning a result.
        if (getIntent().hasExtra("phone")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // Result code 10 tells the main screen that the profile was saved.
            setResult(10);
        }
        finish();
    }
}
