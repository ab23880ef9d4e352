/*
 * Drives the two activities of the UI shell through Robolectric. HomeActivity must show its
 * toolbar and support action bar. It must mirror the state published through AppContainer in both
 * the toolbar title and the first child of its content container, and hand each new intent to
 * AppStore and its own getIntent. RouterActivity must place the fragment named in its intent extra
 * into contentContainer, fall back to DefaultFragment for an unknown or missing name, and finish
 * when home is selected.
 */
package com.dalnotro.cloner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnotro.cloner.AppContainer;
import com.dalnotro.cloner.AppStore;
import com.dalnotro.cloner.BaseFragment;
import com.dalnotro.cloner.DefaultFragment;
import com.dalnotro.cloner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void homeShowsPublishedStateAndPassesNewIntents() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertTrue(home.findViewById(R.id.toolbar).isShown());
        assertNotNull(home.getSupportActionBar());

        ((AppContainer) AppContainer.holder.get()).state.setValue("Ready");
        // Idling runs any work the state change posted to the main looper before the title and
        // text are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ready", home.binding.toolbar.getTitle().toString());
        assertEquals("Ready", ((TextView) home.getContentContainer().getChildAt(0)).getText().toString());

        Intent intent = new Intent("open");
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // Both checks use assertSame, so the very Intent passed to newIntent must reach the store
        // and the activity.
        assertSame(intent, AppStore.instance.intentLiveData.getValue());
        assertSame(intent, home.getIntent());
    }

    @Test
    public void routerShowsNamedFragmentOrTheDefaultAndNavigatesUp() {
        assertEquals(BaseFragment.class, shown(BaseFragment.class.getName()).getClass());
        // An unknown class name and a null extra both fall back to DefaultFragment.
        assertEquals(DefaultFragment.class, shown("no.such.Screen").getClass());
        assertEquals(DefaultFragment.class, shown(null).getClass());

        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, new Intent()).setup().get();
        MenuItem home = new RoboMenuItem(android.R.id.home);
        // onOptionsItemSelected is called directly with the home id; the activity must begin
        // finishing.
        router.onOptionsItemSelected(home);
        assertTrue(router.isFinishing());
    }

    /**
     * Each call builds a fresh RouterActivity with the given name as an extra. It idles so posted
     * fragment transactions run, then returns whatever sits in contentContainer, which may be
     * null.
     */
    private static Fragment shown(String name) {
        Intent intent = new Intent().putExtra("", name);
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return router.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }
}
