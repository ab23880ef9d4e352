/*
 * One-way released flag: once release sets it, ensureNotReleased throws; volatile makes the flag
 * visible across threads.
 */
package com.dalnotro.cloner;

public final class ReleaseGuard implements CloseableResource {

    public volatile boolean released;

    @Override
    public final void release() {
        this.released = true;
    }

    public final void ensureNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
