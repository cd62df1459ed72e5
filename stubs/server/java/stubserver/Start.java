package stubserver;

import android.app.Application;
import android.content.Intent;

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
 * ("agree,guide_button,news": id names, as a user would), and saves a PNG of each screen shown
 * under target/screens, numbered and named after the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @ClassRule
    @Rule
    public static final AppHost host = new AppHost();

    @Test
    public void start() {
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
        host.launch(intent);
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                host.tap(tap.trim());
            }
        }
        System.out.println("start: the screens are in " + System.getProperty("start.out", "target/screens"));
    }
}
