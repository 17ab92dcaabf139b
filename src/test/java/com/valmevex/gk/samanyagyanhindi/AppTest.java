package com.valmevex.gk.samanyagyanhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import com.valmevex.helper.RefrenceWraper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

/** Drives the app as a user would, starting from the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static HomeScreen home() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.valmevex.gk.samanyagyanhindi");
		return Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(HomeScreen.class), launch)
				.setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Builds the activity that the last click started, after checking its class. */
	static <T extends Activity> T opened(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static int background(Activity activity, int id) {
		View view = activity.findViewById(id);
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The shared sound manager's pool; the field is private, so it is read by reflection. */
	static ShadowSoundPool sounds(Activity activity) throws Exception {
		Object manager = RefrenceWraper.getRefrenceWraper(activity).soundManager;
		Field pool = manager.getClass().getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(manager));
	}
}
