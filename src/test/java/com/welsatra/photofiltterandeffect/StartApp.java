/*
 * Asserts nothing, so it fails only if the launch or a lookup throws. The strip cast assumes the
 * launcher screen contains filter_listView.
 */
package com.welsatra.photofiltterandeffect;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// Starts the launcher activity as the Android host would, under Robolectric, and prints its screen.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        // asSubclass fails at once if the resolved name is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen: " + name);
        print(activity.getWindow().getDecorView());
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.filter_listView);
        System.out.println("Filters in the strip: " + strip.getAdapter().getItemCount());
        // Prints the first intent the screen started, or null if there was none.
        System.out.println("Started: " + shadowOf(activity).getNextStartedActivity());
    }

    private static void print(View view) {
        // isShown skips texts under hidden parents, so only on-screen text is printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Shows: " + ((TextView) view).getText());
        }
        // The loop condition doubles as the type check, so leaves end the recursion without
        // entering the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
