package com.dalnotro.cloner;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** An activity that shows its screens as fragments in its content container. */
public abstract class BaseActivity extends AppCompatActivity implements ActivityDelegate, NavigationHost {

    private final NavigationController navigationController = new NavigationController(this);

    public abstract ViewGroup getContentContainer();

    /** Shows a new fragment of the given class, with the given arguments, in the content container. */
    public void navigate(Class type, Bundle args) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), type.getName());
        fragment.setArguments(args);
        manager.beginTransaction().replace(getContentContainer().getId(), fragment).commit();
    }

    @Override
    public NavigationController getNavigationController() {
        return navigationController;
    }
}
