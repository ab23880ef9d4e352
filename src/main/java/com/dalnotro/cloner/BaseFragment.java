/*
 * Gives fragments typed access to their host activity and fresh request params.
 */
package com.dalnotro.cloner;

import androidx.fragment.app.Fragment;

/** A screen shown in a {@link BaseActivity}. */
public class BaseFragment extends Fragment {

    public BaseActivity getHostActivity() {
        // Throws when the fragment is detached, or when the host is not a BaseActivity.
        return (BaseActivity) requireActivity();
    }

    public ActivityDelegate getActivityDelegate() {
        return (ActivityDelegate) requireActivity();
    }

    public AdRequestParams getRequestParams() {
        return new AdRequestParams();
    }
}
