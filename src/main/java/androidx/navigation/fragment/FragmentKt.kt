/*
 * Finds the NavController for a fragment. It walks up the fragment tree and stops at the first
 * NavHostFragment, found either as the fragment itself or as its manager's primary navigation
 * fragment. If none is found, it searches from the fragment's view, then from a dialog fragment's
 * window decor view, and throws if neither gives one.
 */
package androidx.navigation.fragment

import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Fragment.findNavController(): NavController {
    var findFragment: Fragment? = this
    var navController: NavController? = null
    while (true) {
        if (findFragment == null) break
        if (findFragment is NavHostFragment) {
            navController = findFragment.navHostController
            break
        }
        // This check comes after the fragment itself, so a NavHostFragment set as primary in the
        // parent manager wins over any higher ancestor.
        val primaryNavigationFragment: Fragment? = findFragment.parentFragmentManager
            .primaryNavigationFragment
        if (primaryNavigationFragment is NavHostFragment) {
            navController = primaryNavigationFragment.navHostController
            break
        }
        findFragment = findFragment.parentFragment
    }
    if (navController != null) {
        return navController
    }

    val fragmentView: View? = view
    if (fragmentView != null) {
        return Navigation.findNavController(fragmentView)
    }

    val win: Window? = (this as? DialogFragment)?.dialog?.window
    val view: View? = win?.decorView
    if (view != null) {
        return Navigation.findNavController(view)
    } else {
        throw IllegalStateException("Fragment " + this + " does not have a NavController set")
    }
}
