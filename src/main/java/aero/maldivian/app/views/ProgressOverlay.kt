/*
 * An overlay whose inflated layout holds an animated image, a title and a message. The image
 * animation follows the overlay's visibility: showing it resumes the animation and hiding it
 * pauses it. Callers set the optional texts, and a null text is passed straight to the text views.
 */
package aero.maldivian.app.views

import aero.maldivian.app.databinding.ContentLoaderOverlayBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Dynamic progress loader overlay with optional texts
 */
class ProgressOverlay @JvmOverloads constructor(
    context:Context,
    attrs:AttributeSet?=null,
    defStyleAttr:Int=0
):ConstraintLayout(context,attrs,defStyleAttr){

    private val binding = ContentLoaderOverlayBinding.inflate(
            LayoutInflater.from(context),
            this@ProgressOverlay,true)

    /**
     * Tying the animation to visibility keeps a hidden overlay from animating.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when(visibility){
            View.VISIBLE->binding.overlayImage.resumeAnimation()
            View.GONE,View.INVISIBLE->binding.overlayImage.pauseAnimation()
        }
    }

    /**
     * Resumes the animation without changing visibility.
     */
    fun playAnimation() = binding.overlayImage.resumeAnimation()

    fun setTitles(title:String?,message:String?){
        setTitle(title)
        binding.overlayText.text = message
    }

    fun setTitle(title:String?){
        binding.overlayTitle.text = title
    }

}
