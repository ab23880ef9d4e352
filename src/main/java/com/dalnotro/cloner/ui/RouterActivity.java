package com.dalnotro.cloner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnotro.cloner.ActivityLayoutBinding;
import com.dalnotro.cloner.BaseActivity;
import com.dalnotro.cloner.DefaultFragment;
import com.dalnotro.cloner.ExtraKeyHelper;
import com.dalnotro.cloner.InsetsListener;
import com.dalnotro.cloner.InsetsTransformer;
import com.dalnotro.cloner.NavigationHost;
import com.dalnotro.cloner.ViewCompatHelper;
import com.dalnotro.cloner.ViewTagStore;
import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

public class RouterActivity extends BaseActivity {

    public ActivityLayoutBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView((CoordinatorLayout) binding.root);

        InsetsTransformer appBarInsets = new InsetsTransformer(12);
        WeakHashMap tags = ViewTagStore.tags;
        ViewCompatHelper.setInsetsListener((AppBarLayout) binding.appBarLayout, appBarInsets);
        ViewCompatHelper.setInsetsListener((FrameLayout) binding.contentContainer, new InsetsListener(12));

        setSupportActionBar((Toolbar) binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Intent intent = getIntent();
        final String clazz = intent.getStringExtra(ExtraKeyHelper.getExtraKey("",
                ""));
        final Bundle extras = intent.getBundleExtra(ExtraKeyHelper.getExtraKey("",
                ""));
        Class type;
        try {
            type = Class.forName(clazz.toString());
        } catch (Throwable t) {
            t.printStackTrace();
            // Unknown or missing class name: show the default screen instead
            type = DefaultFragment.class;
        }
        navigate(type, extras);
    }

    @Override
    public final ViewGroup getContentContainer() {
        return (FrameLayout) binding.contentContainer;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ((NavigationHost) this).getNavigationController().navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }


}
