package com.prinonor.ui.tinder.profile

import androidx.fragment.app.Fragment

/**
 * The profile page the recent page's finish button opens (tinder_nav's tinderProfileFragment). No
 * layout exists for it.
 */
class TinderProfileFragment : Fragment()
