/*
 * Runs a script against the activity's platform: each non-blank line becomes an IPlatform method
 * looked up by reflection and invoked with or without its String argument. The main looper is then
 * drained so the events that call posted print before the next line runs.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalnetor.android_sdk_core.IPlatform;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts HostActivity under Robolectric and makes the IPlatform calls listed in the file named by
 * the system property calls: one a line, the method's name and, after one space, its String
 * argument. Run it with: mvn -q test -Dtest=ExampleRun -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.trim().isEmpty()) continue;
            int space = line.indexOf(' ');
            // A line without a space names a no-argument method, while "InitAds a1" calls InitAds
            // with "a1".
            String name = space < 0 ? line : line.substring(0, space);
            try {
                if (space < 0) {
                    IPlatform.class.getMethod(name).invoke(activity.platform);
                } else {
                    IPlatform.class.getMethod(name, String.class).invoke(activity.platform, line.substring(space + 1));
                }
            } catch (InvocationTargetException e) {
                // Here the method itself threw, so its cause's message is printed; the other
                // reflective failures mean no IPlatform method has that name and argument count.
                System.out.println("error " + name + ": " + e.getCause().getMessage());
            } catch (ReflectiveOperationException e) {
                System.out.println("error " + name + ": no such IPlatform method");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
