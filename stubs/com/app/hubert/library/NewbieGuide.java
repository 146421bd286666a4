// Stand-in for NewbieGuide (com.app.hubert, not served): entry point; a guide is built for a fragment's page.
package com.app.hubert.library;

import android.support.v4.app.Fragment;

public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
