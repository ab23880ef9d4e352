/*
 * Binder interface that exposes extras, a callback spec, a title, a body, an action label and an
 * image list.
 */
package com.dalnotro.cloner;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ServiceInfoInterface extends IInterface {
    Bundle getExtras();

    CallbackSpec getCallbackSpec();

    String getTitle();

    String getBody();

    String getActionLabel();

    List getImages();
}
