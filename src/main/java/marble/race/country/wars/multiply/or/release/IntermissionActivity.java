package marble.race.country.wars.multiply.or.release;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/** A plain screen that covers the game while an interstitial ad is due; the launcher closes it. */
public class IntermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(Color.BLACK);
        setContentView(view);
    }
}
