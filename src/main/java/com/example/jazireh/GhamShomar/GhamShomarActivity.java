/*
 * onCreate looks up the screen's views into public fields and gives each button a listener from
 * app.steps.listeners built with this activity. The listeners work on the screen through these
 * fields, so all of them are filled before any listener is attached. It then loads the stored
 * sensitivity from the "ghamshomar" preferences into the shared Sensitivity value and marks the
 * matching button. onResume redraws the count and distance each time the screen comes back.
 */
package com.example.jazireh.GhamShomar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.steps.listeners.CloseClick;
import app.steps.listeners.HidePanelClick;
import app.steps.listeners.HidePanelEnableClick;
import app.steps.listeners.ImageClick;
import app.steps.listeners.ResetCountClick;
import app.steps.listeners.SaveLengthClick;
import app.steps.listeners.SaveStepLengthClick;
import app.steps.listeners.SaveStepsClick;
import app.steps.listeners.Sensitivity;
import app.steps.listeners.Sensitivity100Click;
import app.steps.listeners.Sensitivity200Click;
import app.steps.listeners.Sensitivity20Click;
import app.steps.listeners.Sensitivity400Click;
import app.steps.listeners.Sensitivity50Click;
import app.steps.listeners.ShetabsanjTypeClick;
import app.steps.listeners.ShowDescriptionClick;
import app.steps.listeners.ShowMainClick;
import app.steps.listeners.ShowPanelClick;
import app.steps.listeners.ShowTypePanelAltClick;
import app.steps.listeners.ShowTypePanelClick;
import app.steps.listeners.StepCountTypeClick;
import app.steps.listeners.StepDetectorTypeClick;
import app.util.helpers.Tracker;

/**
 * Step counter screen: the stored count and its distance, manual count, step length, daily step
 * goal, sensitivity, sensor type and reset. The listeners of app.steps.listeners act on its fields.
 */
public class GhamShomarActivity extends AppCompatActivity {

    /**
     * Created with the activity, so it exists before any listener can fire.
     */
    public Tracker tracker = new Tracker();
    public SharedPreferences prefs;
    public View panel, overlay, typePanel, descriptionPanel, mainPanel, stepsPanel;
    public View button20, button50, button100, button200, button400;
    public EditText countInput, lengthInput, stepInput;
    public TextView countText, distanceText, descriptionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gham_shomar);

        panel = findViewById(R.id.ln_ghamshomar_panel);
        overlay = findViewById(R.id.v_ghamshomar_overlay);
        typePanel = findViewById(R.id.ln_ghamshomar_type);
        descriptionPanel = findViewById(R.id.ln_ghamshomar_description);
        descriptionText = findViewById(R.id.txt_ghamshomar_description);
        mainPanel = findViewById(R.id.ln_ghamshomar_main);
        stepsPanel = findViewById(R.id.ln_ghamshomar_steps);
        countInput = findViewById(R.id.edt_ghamshomar_count);
        lengthInput = findViewById(R.id.edt_ghamshomar_length);
        stepInput = findViewById(R.id.edt_ghamshomar_goal);
        countText = findViewById(R.id.txt_ghamshomar_count);
        distanceText = findViewById(R.id.txt_ghamshomar_distance);
        button20 = findViewById(R.id.btn_ghamshomar_sens20);
        button50 = findViewById(R.id.btn_ghamshomar_sens50);
        button100 = findViewById(R.id.btn_ghamshomar_sens100);
        button200 = findViewById(R.id.btn_ghamshomar_sens200);
        button400 = findViewById(R.id.btn_ghamshomar_sens400);

        findViewById(R.id.img_ghamshomar_banner_close).setOnClickListener(new CloseClick(this));
        findViewById(R.id.img_ghamshomar_banner).setOnClickListener(new ImageClick(this));
        findViewById(R.id.btn_ghamshomar_edit).setOnClickListener(new ShowPanelClick(this));
        findViewById(R.id.btn_ghamshomar_panel_cancel).setOnClickListener(new HidePanelClick(this));
        overlay.setOnClickListener(new HidePanelEnableClick(this));
        findViewById(R.id.btn_ghamshomar_panel_save).setOnClickListener(new SaveStepsClick(this));
        findViewById(R.id.btn_ghamshomar_reset).setOnClickListener(new ResetCountClick(this));
        findViewById(R.id.btn_ghamshomar_save_length).setOnClickListener(new SaveLengthClick(this));
        findViewById(R.id.btn_ghamshomar_save_goal).setOnClickListener(new SaveStepLengthClick(this));
        button20.setOnClickListener(new Sensitivity20Click(this));
        button50.setOnClickListener(new Sensitivity50Click(this));
        button100.setOnClickListener(new Sensitivity100Click(this));
        button200.setOnClickListener(new Sensitivity200Click(this));
        button400.setOnClickListener(new Sensitivity400Click(this));
        findViewById(R.id.btn_ghamshomar_type).setOnClickListener(new ShowTypePanelClick(this));
        findViewById(R.id.btn_ghamshomar_type_alt).setOnClickListener(new ShowTypePanelAltClick(this));
        findViewById(R.id.btn_ghamshomar_type_acc).setOnClickListener(new ShetabsanjTypeClick(this));
        findViewById(R.id.btn_ghamshomar_type_counter).setOnClickListener(new StepCountTypeClick(this));
        findViewById(R.id.btn_ghamshomar_type_detector).setOnClickListener(new StepDetectorTypeClick(this));
        findViewById(R.id.btn_ghamshomar_description).setOnClickListener(new ShowDescriptionClick(this));
        findViewById(R.id.txt_ghamshomar_tab_main).setOnClickListener(new ShowMainClick(this));
        // The steps tab has no listener class; it calls showPanel directly with "steps".
        findViewById(R.id.txt_ghamshomar_tab_steps).setOnClickListener(v -> showPanel(this, "steps"));

        // The same file that refreshCount reopens on every resume.
        prefs = getSharedPreferences("ghamshomar", MODE_PRIVATE);
        // With nothing stored, the current Sensitivity.value is the fallback, which is 100 in a
        // fresh process.
        int level = prefs.getInt("sensitiv", (int) Sensitivity.value);
        // Writing it back makes the stored level the one the step counter reads from Sensitivity.
        Sensitivity.value = level;
        // Any stored value other than 20, 50, 200 or 400 marks the 100 button. Example: a stored
        // 75 marks 100 while Sensitivity.value stays 75.
        highlightSelected(level == 20 ? button20 : level == 50 ? button50 : level == 200 ? button200
                : level == 400 ? button400 : button100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so a count saved while away is
        // shown.
        refreshCount();
    }

    /** Shows the stored count and the distance it makes with the stored step length (cm). */
    public void refreshCount() {
        SharedPreferences store = getSharedPreferences("ghamshomar", MODE_PRIVATE);
        // Defaults are 0 steps and a 70 cm step when nothing is stored under "userVal" and
        // "leanth".
        int steps = store.getInt("userVal", 0);
        int length = store.getInt("leanth", 70);
        countText.setText(" " + steps + " قدم ");
        // steps * length is int arithmetic before the float division; centimetres to kilometres
        // divides by 100000. Example: 5000 steps of 70 cm give 350000 / 100000 = 3.50 km.
        // Locale.US keeps ASCII digits and a dot.
        distanceText.setText(String.format(java.util.Locale.US, "%.2f کیلومتر", steps * length / 100000f));
    }

    /** "datNdare": ASCII digits only; "datDare": digits and dots. Same rule as MainActivity's. */
    public static boolean isValidInput(GhamShomarActivity activity, String type, String input) {
        // The activity argument is not used; MainActivity.isValidNumber receives null in its
        // place.
        return MainActivity.isValidNumber(null, type, input);
    }

    /** Shows the section named ("main" or "steps") and closes the open panels. */
    public static void showPanel(GhamShomarActivity activity, String name) {
        // The edit panel and the type panel are both hidden, whichever section opens.
        activity.panel.setVisibility(View.GONE);
        activity.typePanel.setVisibility(View.GONE);
        activity.mainPanel.setVisibility(name.equals("main") ? View.VISIBLE : View.GONE);
        // Any name other than "main" shows the steps section, so an unknown name behaves like
        // "steps".
        activity.stepsPanel.setVisibility(name.equals("main") ? View.GONE : View.VISIBLE);
    }

    /** Marks the chosen sensitivity button and unmarks the others. */
    public void highlightSelected(View button) {
        for (View b : new View[]{button20, button50, button100, button200, button400}) {
            // Compares by identity, so button must be one of the five fields; any other view
            // leaves all five unselected.
            b.setSelected(b == button);
        }
    }
}
