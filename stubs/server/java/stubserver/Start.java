package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README: mvn -B test -Pstart): the stub back end comes up, then the app starts under
 * Robolectric as a user starts it, the Application from the manifest and the launcher activity, or
 * the activity that -Dstart.activity names (a class name; ".x.Y" is taken in the app's package)
 * with the extras of -Dstart.extras ("name=text,name:int=1,name:long=2,name:boolean=true"). The
 * host then follows the activities that the app starts, taps the views of -Dstart.taps in turn
 * (the user allows the permissions the app asks for) ("agree,guide_button,news": id names, or the
 * text a view shows, as a user would; "<id>=text" types the text into that field; "draw:<id>" draws
 * a stroke across that view, as a finger signs on a signature pad), and saves a PNG of each screen
 * shown under target/screens, numbered and named after the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @ClassRule
    @Rule
    public static final AppHost host = new AppHost();

    @Test
    public void start() throws PackageManager.NameNotFoundException {
        host.screensTo(new File(System.getProperty("start.out", "target/screens")));
        Application app = RuntimeEnvironment.getApplication();
        String activity = System.getProperty("start.activity", "").trim();
        Intent intent;
        if (activity.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, activity.startsWith(".") ? app.getPackageName() + activity : activity);
        }
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String[] name = extra.substring(0, eq).trim().split(":");
            String value = extra.substring(eq + 1).trim();
            String type = name.length > 1 ? name[1] : "";
            if (type.equals("int")) {
                intent.putExtra(name[0], Integer.parseInt(value));
            } else if (type.equals("long")) {
                intent.putExtra(name[0], Long.parseLong(value));
            } else if (type.equals("boolean")) {
                intent.putExtra(name[0], Boolean.parseBoolean(value));
            } else {
                intent.putExtra(name[0], value);
            }
        }
        // The user allows the permissions that the app asks for (the system's dialog is not the app's).
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions == null ? new String[0] : permissions);
        host.launch(intent);
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.trim().startsWith("draw:")) {
                host.draw(tap.trim().substring(5));
            } else if (tap.contains("=")) {
                host.type(tap.substring(0, tap.indexOf('=')).trim(), tap.substring(tap.indexOf('=') + 1));
            } else if (!tap.trim().isEmpty()) {
                host.tap(tap.trim());
            }
        }
        System.out.println("start: the screens are in " + System.getProperty("start.out", "target/screens"));
    }
}
