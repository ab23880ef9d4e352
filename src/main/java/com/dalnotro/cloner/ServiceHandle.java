package com.dalnotro.cloner;

import android.os.IInterface;

/** The interface of a bound service. */
public interface ServiceHandle extends IInterface {
}
