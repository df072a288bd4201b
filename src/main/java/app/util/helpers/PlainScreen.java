/*
 * Shows one text screen: a "title" extra replaces the activity label, and the "text" extra fills
 * its single text view.
 */
package app.util.helpers;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/**
 * The plainest screen: its label (or the "title" extra) and the "text" extra its caller hands it.
 */
public class PlainScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_plain);
        // Checked first so that a caller passing no title keeps the label instead of setting a
        // null title.
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }
        ((TextView) findViewById(R.id.txt_plain_text)).setText(getIntent().getStringExtra("text"));
    }
}
