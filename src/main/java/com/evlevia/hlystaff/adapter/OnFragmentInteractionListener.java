/*
 * Declares a single callback through which a fragment hands a Uri to its host.
 */
package com.evlevia.hlystaff.adapter;

import android.net.Uri;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
}
