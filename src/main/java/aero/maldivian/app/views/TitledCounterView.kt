/*
 * A title, a hint subtitle and a counter with add and remove buttons. Each tap increments or
 * decrements count through its setter. The setter clamps the value and writes it to the counter
 * text. Title and hint are read from XML attributes at inflation, and their setters update the
 * text views when reassigned later.
 */
package aero.maldivian.app.views

import aero.maldivian.app.R
import aero.maldivian.app.databinding.ComponentBookingPassengervalueBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * Composite View item to perform simple action on Tapping
 */
class TitledCounterView @JvmOverloads constructor(
        context:Context,
        attributeSet:AttributeSet?=null,
        defStyle:Int =0): FrameLayout(context,attributeSet,defStyle){

    private val binding:ComponentBookingPassengervalueBinding = ComponentBookingPassengervalueBinding.inflate(
            LayoutInflater.from(context),this@TitledCounterView,true)

    var hint:String?=null
    set(value) {
        field = value
        binding.textSubtitle.text = hint
    }

    var title:String?=null
    set(value) {
        field = value
        binding.textTitle.text = title
    }

    var count:Int = 0
    set(value) {
        // Negative values become 0. At 0, tapping remove computes -1, which is stored and shown as
        // 0.
        field= if(value > 0)value else 0
        binding.textCounter.text = field.toString()
    }

    init {
        context.obtainStyledAttributes(attributeSet,R.styleable.TitledCounterView,)?.let{
            hint = it.getString(R.styleable.TitledCounterView_tcHint)
            title = it.getString(R.styleable.TitledCounterView_tcTitle)
            // Goes through the setter so the counter text shows 0 before any tap.
            count = 0
            it.recycle()
        }

        binding.counterAdd.setOnClickListener {
            count++
        }

        binding.counterRemove.setOnClickListener {
            count--
        }

    }

}
