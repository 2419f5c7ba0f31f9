package aero.maldivian.app.fragments.fragmentdialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog floating over the screen, in the theme's dialog style.
 */
abstract class BaseDialogFragmentFloating : DialogFragment()
