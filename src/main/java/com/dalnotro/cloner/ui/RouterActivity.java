/*
 * Hosts a screen chosen at launch. onCreate inflates the shared layout, wires the insets and an
 * action bar with an up button, then reads a class name and an argument bundle from the launching
 * intent and hands both to navigate. The up button delegates to the navigation controller.
 */
package com.dalnotro.cloner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.dalnotro.cloner.ActivityLayoutBinding;
import com.dalnotro.cloner.BaseActivity;
import com.dalnotro.cloner.DefaultFragment;
import com.dalnotro.cloner.ExtraKeyHelper;
import com.dalnotro.cloner.InsetsListener;
import com.dalnotro.cloner.InsetsTransformer;
import com.dalnotro.cloner.ViewCompatHelper;

public class RouterActivity extends BaseActivity {

    public ActivityLayoutBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        InsetsTransformer appBarInsets = new InsetsTransformer(12);
        ViewCompatHelper.setInsetsListener(binding.appBarLayout, appBarInsets);
        ViewCompatHelper.setInsetsListener(binding.contentContainer, new InsetsListener(12));

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // two calls must keep this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Intent intent = getIntent();
        final String clazz = intent.getStringExtra(ExtraKeyHelper.getExtraKey("",
                ""));
        final Bundle extras = intent.getBundleExtra(ExtraKeyHelper.getExtraKey("",
                ""));
        Class type;
        try {
            // A null name, an unknown class or a failed class load all throw here, and catching
            // Throwable sends each of these cases to the fallback.
            type = Class.forName(clazz);
        } catch (Throwable t) {
            t.printStackTrace();
            // Unknown or missing class name: show the default screen instead
            type = DefaultFragment.class;
        }
        // extras may be null when the intent carries no bundle under that key.
        navigate(type, extras);
    }

    @Override
    public final ViewGroup getContentContainer() {
        return binding.contentContainer;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The event is still passed to super afterwards, and its result is returned.
            getNavigationController().navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }


}
