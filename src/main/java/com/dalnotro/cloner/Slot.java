/*
 * Holds one indexed position inside a Group, with an item list, an attach flag and a position that
 * start empty or unset. Its text form comes from native code.
 */
package com.dalnotro.cloner;

import java.util.ArrayList;

public final class Slot {
    public final Group owner;
    public final int index;
    public boolean attached;
    public final ArrayList items;
    public int position;
    public final long deadline;

    static {
        DexUtils.classesInit0(123);
    }

    public Slot(Group owner, int index) {
        this.owner = owner;
        this.index = index;
        this.attached = false;
        this.items = new ArrayList();
        // -1 marks that no position is set yet. deadline is also -1 and final, so it stays -1 for
        // every instance.
        this.position = -1;
        this.deadline = -1;
    }

    @Override
    public final native String toString();
}
