/*
 * Base for the full-screen dialogs. It applies the full-screen dialog style before the dialog is
 * built and puts getTitle() on the layout's view with id toolbar. A layout without one shows no
 * title and raises no error.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.R

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

/**
 * A full-screen dialog whose toolbar shows getTitle().
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getTitle(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, in onCreate, because the dialog is built from it
        // afterwards.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.title = getTitle()
    }
}
