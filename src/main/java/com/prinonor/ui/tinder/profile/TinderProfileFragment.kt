package com.prinonor.ui.tinder.profile

import androidx.fragment.app.Fragment

/**
 * The profile page the recent page's finish button names (R.id.tinderProfileFragment). No layout,
 * launcher or navigation destination exists for it.
 */
class TinderProfileFragment : Fragment()
