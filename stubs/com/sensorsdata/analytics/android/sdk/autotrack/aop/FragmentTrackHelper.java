// Stands in for Sensors Analytics' FragmentTrackHelper: a fragment that becomes visible tracks $AppViewScreen.
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    /** Nothing to note when the view is made: the event goes out when the fragment is shown. */
    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        // Only androidx fragments are tracked here; the SDK's helper also handles platform and
        // support-library fragments, which this stub passes over without an event.
        if (fragment instanceof Fragment) {
            Fragment f = (Fragment) fragment;
            if (!f.isHidden() && f.getUserVisibleHint() && (f.getParentFragment() == null || !f.getParentFragment().isHidden())) {
                trackViewScreen(f);
            }
        }
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser && fragment instanceof Fragment && ((Fragment) fragment).isResumed() && !((Fragment) fragment).isHidden()) {
            trackViewScreen((Fragment) fragment);
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden && fragment instanceof Fragment && ((Fragment) fragment).isResumed()) {
            trackViewScreen((Fragment) fragment);
        }
    }

    private static void trackViewScreen(Fragment fragment) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (!api.isFragmentViewScreenEnabled()) return;
        try {
            JSONObject properties = new JSONObject();
            String screenName = fragment.getClass().getCanonicalName();
            if (fragment.getActivity() != null) {
                screenName = fragment.getActivity().getClass().getCanonicalName() + "|" + screenName;
            }
            properties.put("$screen_name", screenName);
            SensorsDataFragmentTitle title = fragment.getClass().getAnnotation(SensorsDataFragmentTitle.class);
            if (title != null) {
                properties.put("$title", title.title());
            }
            api.track("$AppViewScreen", properties);
        } catch (JSONException ignored) {
        }
    }
}
