/*
 * Runs a two-page phone sign-up: page one takes a phone number and a rules checkbox, and page two
 * takes four code fields with resend and back actions. onCreate sets the initial button colours
 * and attaches listeners and text watchers constructed with this activity, which share its public
 * fields such as phoneValid, codesValid, rulesAccepted, the counters and the handlers.
 * sendSmsRequest decrypts encryptedPhone with decryptPayload and posts a SendSmsRequest for the
 * given number on a new Volley queue. startResendCountdown restarts a 60-second CountdownRunnable
 * on mainHandler.
 */
package com.example.jazireh.login;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.jazireh.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.calendar.LocalStore;
import app.database.DatabaseHelper;
import app.main.core.listeners.BackClickListener;
import app.main.core.listeners.CountdownRunnable;
import app.main.core.listeners.Code1TextWatcher;
import app.main.core.listeners.Code2TextWatcher;
import app.main.core.listeners.Code3TextWatcher;
import app.main.core.listeners.Code4TextWatcher;
import app.main.core.listeners.EmailLoginClickListener;
import app.main.core.listeners.EmailLoginClickListener2;
import app.main.core.listeners.PhoneTextWatcher;
import app.main.core.listeners.ResendClickListener;
import app.main.core.listeners.RulesCheckChangeListener;
import app.main.core.listeners.RulesClickListener;
import app.main.core.listeners.SendSmsErrorListener;
import app.main.core.listeners.SendSmsRequest;
import app.main.core.listeners.SendSmsSuccessListener;
import app.main.core.listeners.SubmitClickListener;
import app.model.ListItem;
import app.util.helpers.AppUtils;

import java.io.File;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

public class Sabtenammm extends AppCompatActivity {

    public DatabaseHelper session;

    /**
     * A no-argument Handler binds to the Looper of the thread constructing the activity, which is
     * the main thread, and startResendCountdown posts the countdown to mainHandler.
     */
    public Handler mainHandler = new Handler();
    public Handler uiHandler = new Handler();
    /**
     * Holds the runnable last posted by startResendCountdown, so that a restart can remove it
     * before posting a new one.
     */
    public Runnable countdownRunnable;

    public EditText phoneField;
    public EditText code1Field, code2Field, code3Field, code4Field;

    public TextView backButton;
    public TextView emailLoginButton;
    public TextView submitButton;
    public TextView submitButtonAlt;

    public ProgressBar progressBar;
    public ProgressBar progressBar2;

    public LocalStore localStore;

    public RelativeLayout pageOne;
    public RelativeLayout pageTwo;

    /**
     * Hex ciphertext loaded from resources in onCreate. Before that the field is "", which
     * decryptPayload cannot parse, so sendSmsRequest depends on onCreate having run.
     */
    public String encryptedPhone = "";
    public String encryptedSecret = "";

    /**
     * These are Boolean objects that stay null until assigned. onCreate sets phoneValid only in
     * two cases, and sets codesValid only when a code box is blank.
     */
    public Boolean phoneValid;
    public Boolean codesValid;
    public boolean rulesAccepted = false;

    public CheckBox rulesCheckBox;

    /**
     * Both stay 0 until startResendCountdown sets them to 60.
     */
    public int secondsLeft = 0;
    public int resendSeconds = 0;
    public TextView matnTextView, rulesTextView, resendButton;

    public List<ListItem> items = new ArrayList<>();

    public static final int DEFAULT_STATE = 0;

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabtenammm);
        session = new DatabaseHelper(Sabtenammm.this);

        localStore = new LocalStore(Sabtenammm.this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.white));
        }

        // First page
        phoneField = findViewById(R.id.edt_sabtenamm_phonenumber);
        submitButton = findViewById(R.id.txt_sabtenamm_sabt);
        submitButtonAlt = findViewById(R.id.txt_sabtenamm_sabt2);

        //Second page
        code1Field = findViewById(R.id.edt_sabtenammm_cod1);
        code2Field = findViewById(R.id.edt_sabtenammm_cod2);
        code3Field = findViewById(R.id.edt_sabtenammm_cod3);
        code4Field = findViewById(R.id.edt_sabtenammm_cod4);

        // Pages layout
        pageOne = findViewById(R.id.rl_sabtenammm_page1);
        pageTwo = findViewById(R.id.rl_sabtenammm_page2);

        matnTextView = findViewById(R.id.txt_matn_sabtenammmm);
        backButton = findViewById(R.id.txt_sabtenamm_bargasht);
        resendButton = findViewById(R.id.txt_sabtenamm_ersaldobareh);
        progressBar = findViewById(R.id.pb_sabtenammm);
        emailLoginButton = findViewById(R.id.txt_satenammm_vorod_email);
        progressBar2 = findViewById(R.id.pb_sabtenammm2);

        encryptedPhone = this.getResources().getString(R.string.name1);
        encryptedSecret = this.getResources().getString(R.string.name2);

        rulesCheckBox = findViewById(R.id.cb_rules);
        rulesTextView = findViewById(R.id.txt_taeed_rules);

        // first page
        rulesCheckBox.setOnCheckedChangeListener(new RulesCheckChangeListener(this));
        // Fewer than 11 characters greys the submit button and sets false, and exactly 11 with the
        // box ticked turns it green and sets true. Exactly 11 without the tick, or more than 11,
        // changes neither the colour nor phoneValid.
        if (phoneField.getText().length() < 11){
            submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.new_grey_btn));
            phoneValid = false;
        }
        else if(phoneField.getText().length() == 11 && rulesCheckBox.isChecked()){
            submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.green_new));
            phoneValid = true;
        }

        rulesTextView.setOnClickListener(new RulesClickListener(this));
        phoneField.addTextChangedListener(new PhoneTextWatcher(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));



        emailLoginButton.setOnClickListener(new EmailLoginClickListener2(this));

        backButton.setOnClickListener(new BackClickListener(this));

        // second page
        if (AppUtils.editTextTrimmedEquals(code1Field, "") || AppUtils.editTextTrimmedEquals(code2Field, "")
                || AppUtils.editTextTrimmedEquals(code3Field, "") || AppUtils.editTextTrimmedEquals(code4Field, "")){
            // Any code box that is blank after trimming greys the alternate submit button and sets
            // codesValid false. When all four hold text, nothing here assigns codesValid.
            submitButtonAlt.setBackgroundColor(ContextCompat.getColor(this, R.color.new_grey_btn));
            codesValid = false;
        }

        code1Field.addTextChangedListener(new Code1TextWatcher(this));
        code2Field.addTextChangedListener(new Code2TextWatcher(this));
        code3Field.addTextChangedListener(new Code3TextWatcher(this));
        code4Field.addTextChangedListener(new Code4TextWatcher(this));

        resendButton.setOnClickListener(new ResendClickListener(this));
        submitButtonAlt.setOnClickListener(new EmailLoginClickListener(this));

    }

    /**
     * Decrypts encryptedPhone again on each call and trims it before handing it to SendSmsRequest.
     * It passes along success and error listeners bound to the same activity and the number to
     * send, and each call creates a new RequestQueue.
     */
    public static void sendSmsRequest(Sabtenammm sabtenammm, String phoneNumber) {
        Request<String> request = new SendSmsRequest(sabtenammm, Request.Method.POST,
                sabtenammm.decryptPayload(sabtenammm.encryptedPhone).trim(),
                new SendSmsSuccessListener(sabtenammm), new SendSmsErrorListener(sabtenammm),
                phoneNumber);
        RequestQueue queue = Volley.newRequestQueue(sabtenammm);
        // The arguments are the timeout in milliseconds, the retry count and the backoff
        // multiplier, so a request that gets no answer fails after 30 seconds and is never
        // retried.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        queue.add(request);
    }

    // decrypts a hex-encoded RSA payload with the private key kept in the string resources
    public final String decryptPayload(String payload) {
        // Returned as "" when parsing, key loading or decryption throws.
        String value = "";

        File file = new File(AppUtils.appendStoragePath(new StringBuilder(), "/db"), "temp");

        // The four parts must be joined in exactly this order, name20 to name23, for the Base64
        // decode and generatePrivate to yield the key.
        String temp = this.getResources().getString(R.string.name20) +
                this.getResources().getString(R.string.name21) +
                this.getResources().getString(R.string.name22) +
                this.getResources().getString(R.string.name23);

        try {
            // The payload must be hex. The sign byte added when the top bit is set is dropped
            // again, and leading zeros are dropped and put back below. For example, "ff" gives ff,
            // and "0001" gives 01.
            byte[] content = (new BigInteger(payload, 16)).toByteArray();
            if (content.length > 1 && content[0] == 0) content = Arrays.copyOfRange(content, 1, content.length);

            byte[] encodedPrivateKey = Base64.decode(temp, Base64.DEFAULT);
            PKCS8EncodedKeySpec privateKey = new PKCS8EncodedKeySpec(encodedPrivateKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey fileRead = keyFactory.generatePrivate(privateKey);
            // A block that began with zero bytes lost them in the number; they are put back in front,
            // so the block has the key's size.
            byte[] block = new byte[Math.max((((RSAPrivateKey) fileRead).getModulus().bitLength() + 7) / 8, content.length)];
            System.arraycopy(content, 0, block, block.length - content.length, content.length);

            // The ciphertext must carry PKCS#1 v1.5 padding; otherwise doFinal throws and the
            // caller receives "".
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, fileRead);
            byte[] clearData = cipher.doFinal(block);
            // Decoded with the platform default charset, which is UTF-8 on Android.
            value = new String(clearData);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
    /**
     * Sets both counters to 60 and removes any pending post of the previously stored runnable, so
     * a restart does not leave two countdowns ticking. It then posts a fresh CountdownRunnable to
     * run right away on mainHandler.
     */
    public static void startResendCountdown(Sabtenammm sabtenammm) {
        sabtenammm.resendSeconds = 60;
        sabtenammm.secondsLeft = 60;
        if (sabtenammm.mainHandler != null)
            sabtenammm.mainHandler.removeCallbacks(sabtenammm.countdownRunnable);
        sabtenammm.countdownRunnable = new CountdownRunnable(sabtenammm);
        sabtenammm.mainHandler.post(sabtenammm.countdownRunnable);
    }

}
