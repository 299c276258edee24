package com.dravitro.whatcharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as its launcher does and opens screens the way the app asks for them.
 */
final class App {

    /** Starts MainActivity, taps one of its buttons and starts the screen that it asks for. */
    static Activity open(int buttonId) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(buttonId).performClick();
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** Starts the activity that an intent names, its AsyncTasks run to the end. */
    static Activity start(Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** How many rows a screen's list holds. */
    static int listSize(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The view of a list's row at a position, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Installs a WhatsApp activity that takes the intents a filter matches. */
    static void registerWhatsApp(IntentFilter filter) {
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(whatsApp);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(whatsApp, filter);
    }
}
