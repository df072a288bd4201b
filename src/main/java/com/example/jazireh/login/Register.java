/*
 * Runs the email registration form. onCreate reads two title strings, paints the status bar white,
 * and opens a DatabaseHelper session and a LocalStore. It then hands the create-account button,
 * both text fields and the two login links to listeners and watchers constructed with this
 * activity, which can reach its public fields such as emailValid, passwordValid and the progress
 * bars. decryptPayload turns a hex string of RSA ciphertext into text using a PKCS#8 key assembled
 * from four string resources, and returns "" whenever a step fails.
 */
package com.example.jazireh.login;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.jazireh.R;

import app.calendar.LocalStore;
import app.database.DatabaseHelper;
import app.main.core.listeners.AlreadyRegisteredClickListener;
import app.main.core.listeners.CreateAccountClickListener;
import app.main.core.listeners.EmailTextWatcher;
import app.main.core.listeners.LoginLinkClickListener;
import app.main.core.listeners.PasswordTextWatcher;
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

public class Register extends AppCompatActivity {

    public EditText passwordField;
    public EditText emailField;
    public ProgressBar progressBar;
    public ProgressBar progressBar2;

    public DatabaseHelper session;
    public LocalStore localStore;
    public Dialog dialog;

    public SharedPreferences prefs;

    public String titleText = "";
    public String subtitleText = "";

    public TextView titleView, secondaryView;
    public TextView loginHintView;
    public TextView createAccountButton;
    public TextView loginLinkButton;
    public TextView alreadyRegisteredButton;

    public CardView cardHeader;
    public CardView createAccountCard;
    public EditText extraField;

    /**
     * Both start false and nothing in this class sets them, so only code holding the activity can
     * change them.
     */
    public Boolean emailValid = false;
    public Boolean passwordValid = false;

    public List<ListItem> items = new ArrayList<>();

    public static final int DEFAULT_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        session = new DatabaseHelper(Register.this);

        localStore = new LocalStore(Register.this);

        titleText = this.getResources().getString(R.string.name3);
        subtitleText = this.getResources().getString(R.string.name4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.white));
        }

        passwordField = findViewById(R.id.edt_ramzeobor_register);
        emailField = findViewById(R.id.edt_email_register);

        progressBar = findViewById(R.id.pb_register);

        loginHintView = findViewById(R.id.txt_vorod_ba_shomareh);
        createAccountButton = findViewById(R.id.txt_eijadehesab_register);
        alreadyRegisteredButton = findViewById(R.id.txt_ghablansabtenamkardeham_register);
        createAccountCard = findViewById(R.id.cv_eijadehesab_register);

        createAccountButton.setOnClickListener(new CreateAccountClickListener(Register.this));
        passwordField.addTextChangedListener(new PasswordTextWatcher(Register.this));
        emailField.addTextChangedListener(new EmailTextWatcher(Register.this));
        loginHintView.setOnClickListener(new LoginLinkClickListener(Register.this));
        alreadyRegisteredButton.setOnClickListener(new AlreadyRegisteredClickListener(Register.this));

    }

    // decrypts a hex-encoded RSA payload with the private key kept in the string resources
    public final String decryptPayload(String payload) {
        // Stays "" when any step throws, which is also what an empty plaintext returns, so ""
        // alone does not tell the two apart.
        String value = "";

        File file = new File(AppUtils.appendStoragePath(new StringBuilder(), "/db"), "temp");

        // The Base64 key text is split across name20 to name23 and joined in that order. A changed
        // order or a missing piece makes decoding or generatePrivate throw.
        String temp = this.getResources().getString(R.string.name20) +
                this.getResources().getString(R.string.name21) +
                this.getResources().getString(R.string.name22) +
                this.getResources().getString(R.string.name23);

        try {
            // The payload must be hex. toByteArray adds a sign byte when the top bit is set, which
            // is dropped again, and drops leading zeros, which are put back below. For example,
            // "ff" gives the byte ff, and "0001" gives the single byte 01.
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

            // PKCS#1 padding is named, so no provider falls back to unpadded RSA.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, fileRead);
            byte[] clearData = cipher.doFinal(block);
            // The bytes are read in the platform default charset, which is UTF-8 on Android.
            value = new String(clearData);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

}
