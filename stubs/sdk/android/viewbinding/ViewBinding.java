/*
 * Stand-in for android.viewbinding.ViewBinding, the one-method interface that the view-binding
 * classes in com.evlevia.hlystaff.databinding implement. No registry serves the support-library
 * flavour of this package, so it is written here from its implementors.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
