/*
 * A title above a value line, which shows the hint when the value is null or blank. Setting text
 * also sets the enabled state and the typeface. A blank value shows the hint in bold only while
 * the view is selected, and a non-blank value is always bold. Selection sets the value view's
 * checked state and its weight. The enabled flag is passed only to the value view. The divider,
 * enabled, selected, hint, title and value start from XML attributes.
 */
package aero.maldivian.app.views

import aero.maldivian.app.R
import aero.maldivian.app.databinding.ComponentBookingTitledvalueBinding
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * Composite view showing a title and a value, falling back to the hint when the value is blank
 */
class TitledValueView @JvmOverloads constructor(
        context:Context,
        attributeSet:AttributeSet?=null,
        defStyle:Int =0): LinearLayout(context,attributeSet,defStyle){

    private val binding:ComponentBookingTitledvalueBinding = ComponentBookingTitledvalueBinding.inflate(
            LayoutInflater.from(context),this@TitledValueView,true)

    /**
     * Has no custom setter, so changing the hint after text is set does not refresh the displayed
     * fallback.
     */
    var hint:String?=null
    var title:String?=null
    set(value) {
        field = value
        binding.textTitle.text = title
    }

    var text:String?=null
    set(value) {
        field = value
        if(field.isNullOrBlank()){
            isEnabled=false
            binding.textValue.text = hint
            binding.textValue.setTypeface(binding.textValue.typeface,if(isSelected) Typeface.BOLD else Typeface.NORMAL)
        }else{
            isEnabled=true
            binding.textValue.text = field
            binding.textValue.setTypeface(binding.textValue.typeface,Typeface.BOLD)
        }
    }

    init {
        context.obtainStyledAttributes(attributeSet,R.styleable.TitledValueView,)?.let{
            binding.dividerBottom.visibility = if(it.getBoolean(R.styleable.TitledValueView_tvDivider,false)) VISIBLE else GONE
            isEnabled = it.getBoolean(R.styleable.TitledValueView_tvEnabled,true)
            isSelected = it.getBoolean(R.styleable.TitledValueView_tvSelected,false)
            hint = it.getString(R.styleable.TitledValueView_tvHint)
            title = it.getString(R.styleable.TitledValueView_tvTitle)
            // Read last because the text setter uses the hint and the selected state already set
            // above.
            text = it.getString(R.styleable.TitledValueView_tvValue)
            it.recycle()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.textValue.isChecked = selected
        binding.textValue.setTypeface(Typeface.create(binding.textValue.typeface,if(selected) Typeface.BOLD else Typeface.NORMAL))
    }

    /**
     * Does not call super, so only the value view takes the flag.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.textValue.isEnabled = enabled
    }

}
