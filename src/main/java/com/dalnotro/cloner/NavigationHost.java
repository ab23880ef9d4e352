package com.dalnotro.cloner;

/** A screen that can navigate up from its toolbar. */
public interface NavigationHost {

    NavigationController getNavigationController();
}
