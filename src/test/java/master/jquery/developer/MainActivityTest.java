/*
 * Robolectric tests that launch the app's launcher activity and check its web start page, its
 * interstitial ad requests and the exit dialog raised by the back key. Each test builds its own
 * activity through start(). Ad calls are seen only as exact log lines from the stub
 * InterstitialAd, which adLogs counts. back presses the key and returns the newest alert dialog
 * for the button tests.
 */
package master.jquery.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import belvenia.aptitude.test.online.and.practi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Exact line the stub's loadAd logs for the unit id the app sets, so a count of it is a count
     * of ad requests.
     */
    private static final String LOAD = "loadAd ca-app-pub-0000000000000000/0000000000";

    /** Starts the launcher activity that the manifest names, as the host does. */
    private Activity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the activity the manifest marks as launcher; asSubclass fails
        // the test if that class is not an Activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static long adLogs(String message) {
        return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(log -> log.msg.equals(message)).count();
    }

    private static AlertDialog back(Activity activity) {
        // Activity starts tracking back on key down and calls onBackPressed only on the tracked
        // key up, so both events are needed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startLoadsTheStartPage() throws Exception {
        Activity activity = start();
        // Assumes the WebView was set as the content view itself, so it is the first child.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://localhost/index.html", shadowOf(web).getLastLoadedUrl());
        // open throws if the page is not packaged under www, which fails the test.
        activity.getAssets().open("www/index.html").close();
    }

    @Test
    public void startRequestsAnAd() throws Exception {
        start();
        assertEquals(1, adLogs(LOAD));
    }

    @Test
    public void backShowsTheAdAndTheExitDialogAndRequestsAFreshAd() throws Exception {
        Activity activity = start();
        AlertDialog dialog = back(activity);
        assertEquals(1, adLogs("show: no ad loaded"));
        // One load from startup plus one after back; the stub never fills, so show only logs.
        assertEquals(2, adLogs(LOAD));
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("Close Applications", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        ImageView icon = dialog.findViewById(android.R.id.icon);
        assertEquals(R.drawable.iconexit, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void yesClosesTheApp() throws Exception {
        Activity activity = start();
        back(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs tasks queued on the main looper so the click's dismiss and finish take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noKeepsTheAppOpen() throws Exception {
        Activity activity = start();
        AlertDialog dialog = back(activity);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
