/*
 * Builds the home screen. onCreate inflates the shared activity layout, makes it the content view,
 * sets its toolbar as the action bar and attaches inset handlers to the app bar and the content
 * container. It then registers two state observers on the state of the container held by
 * AppContainer.holder, and both observers are tied to this activity's lifecycle. Every intent
 * delivered to onNewIntent registers a further observer on the shared store's intent data.
 */
package com.dalnotro.cloner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dalnotro.cloner.ActivityLayoutBinding;
import com.dalnotro.cloner.AppContainer;
import com.dalnotro.cloner.AppStore;
import com.dalnotro.cloner.BaseActivity;
import com.dalnotro.cloner.InsetsListener;
import com.dalnotro.cloner.InsetsTransformer;
import com.dalnotro.cloner.IntentObserver;
import com.dalnotro.cloner.StateObserver;
import com.dalnotro.cloner.ViewCompatHelper;
import com.dalnotro.cloner.ViewModelHolder;

import java.util.concurrent.Executor;

public class HomeActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public ActivityLayoutBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        setSupportActionBar(binding.toolbar);
        InsetsTransformer appBarInsets = new InsetsTransformer(9);
        ViewCompatHelper.setInsetsListener(binding.appBarLayout, appBarInsets);
        ViewCompatHelper.setInsetsListener(binding.contentContainer, new InsetsListener(9));
        ViewModelHolder holder = AppContainer.holder;
        ((AppContainer) holder.get()).state.observe(this, new StateObserver(this, 0));
        ((AppContainer) holder.get()).state.observe(this, new StateObserver(this, 1));
    }

    @Override
    public final ViewGroup getContentContainer() {
        // Returns null if called before onCreate has assigned binding.
        return binding.contentContainer;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppStore store = AppStore.instance;
        // A fresh observer is created for each delivered intent and carries that intent and the
        // store.
        store.intentLiveData.observe(this, new IntentObserver(this, store, intent));
    }

    public final Executor getExecutor() {
        return AppStore.instance.executor;
    }
}
