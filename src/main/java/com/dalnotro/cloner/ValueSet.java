package com.dalnotro.cloner;

import java.util.HashSet;

/**
 * The values under one key of a MapEntrySet; a removal or clear is counted off the owner's total.
 */
public final class ValueSet extends HashSet {
    public final MapEntrySet owner;

    public ValueSet(MapEntrySet owner) {
        this.owner = owner;
    }

    @Override
    public boolean remove(Object value) {
        if (!super.remove(value)) {
            return false;
        }
        owner.totalSize--;
        return true;
    }

    @Override
    public void clear() {
        owner.totalSize -= size();
        super.clear();
    }
}
