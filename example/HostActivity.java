/*
 * Hosts a Platform_YYB the way a game would: onCreate gives it the activity and this listener and
 * then forwards onCreate, the later lifecycle calls are passed on, and every event the platform
 * sends back is printed as its code and payload.
 */
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnetor.android_sdk_core.SDKBoardcastListener;
import com.zalnetor.sdk_yyb.Platform_YYB;

import org.json.JSONException;

/**
 * The game's part: creates the platform, hands it this activity and itself as the listener before
 * onCreate, forwards its lifecycle, and prints each event it gets back.
 */
public class HostActivity extends Activity implements SDKBoardcastListener {
    public final Platform_YYB platform = new Platform_YYB();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        platform.setActivity(this);
        platform.setBoardcast(this);
        platform.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        platform.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A JSONException from the platform is printed rather than rethrown, so the activity
        // result still completes.
        try {
            platform.onActivityResult(requestCode, resultCode, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void receiveProcess(int code, String payload) {
        System.out.println("event " + code + " " + payload);
    }
}
