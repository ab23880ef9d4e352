package com.dalnotro.cloner;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One transaction on the page store; found gathers the ids of the pages a load found in it.
 */
public final class PageSession implements RequestSource {
    public final PageStore store;
    public final Set<Integer> found = new LinkedHashSet<>();

    public PageSession(PageStore store) {
        this.store = store;
    }
}
