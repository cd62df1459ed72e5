package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's screen class, which the video player (jzvd 6.4.1, built on the
 * support library) looks for when it shows or hides the action bar and turns the screen. The app's
 * screens are AndroidX ones, so none is this class: the player then takes its plain-Activity path.
 */
public class AppCompatActivity extends Activity {
}
