/*
 * Shows the privacy choice screen that AndroidLauncher opens when ConsentManager has no stored
 * decision. Accept and decline each record the choice through ConsentManager with the application
 * context and close the screen, and the launcher's one-second poll then checks hasDecided. The
 * read button opens the policy page in a browser and leaves this screen open. Full-screen and
 * immersive flags are set before the layout is inflated and reapplied when focus returns.
 */
package marble.race.country.wars.multiply.or.release;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.game.IntPair;

import privacy.ConsentManager;

public class PrivacyPolicyActivity extends AppCompatActivity {

    Button acceptButton;
    Button readButton;
    Button declineButton;
    IntPair intPair;
    ConsentManager consentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intPair = new IntPair();
        consentManager = new ConsentManager();
        consentManager.init(this.getApplicationContext());
        // REMOVE TITLE BAR
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //REMOVE NOTIFICATION BAR
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FORCE IMMERSIVE MODE
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // Inflated only after requestWindowFeature, which Android rejects once content has been
        // set.
        setContentView(R.layout.activity_privacy_policy);
        acceptButton = findViewById(R.id.b_privacy_accept);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                consentManager.accept(getApplicationContext());
                // Finishing returns to the launcher, whose poll checks the stored decision within
                // about a second.
                finish();
            }
        });
        declineButton = findViewById(R.id.b_privacy_decline);
        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                consentManager.decline(getApplicationContext());
                finish();
            }
        });
        readButton = findViewById(R.id.b_privacy_read);
        readButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A missing browser or a refused start is caught and ignored, so the button then
                // does nothing visible.
                try {
                    Uri uri = Uri.parse("http://developer.example/a_privacypolicy/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(intent);
                } catch (SecurityException | ActivityNotFoundException e) {

                }
            }
        });}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on focus gain so that returning from the browser opened by the read button
        // restores full screen.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }
}
