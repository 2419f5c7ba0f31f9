/*
 * Shows promotions as cards with a rounded banner image; tapping a card always navigates to the
 * promotion article screen with the promotion as its argument. addItems replaces the backing list
 * and uses DiffUtil against a snapshot of the old list. Rows are matched by id and whole
 * promotions are compared for content, so only added, removed, moved or changed rows are notified.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.R
import aero.maldivian.app.api.models.Promotion
import aero.maldivian.app.databinding.CardPromoOrAgentItemBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentPromotionArgs
import aero.maldivian.app.utils.load
import aero.maldivian.app.utils.px

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class PromoAdapter(
    private val data:ArrayList<Promotion> = arrayListOf(),
):RecyclerView.Adapter<PromoAdapter.PromoViewHolder>() {
    override fun getItemCount(): Int =data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val binding: CardPromoOrAgentItemBinding = CardPromoOrAgentItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PromoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(data[position])
    }
    inner class PromoViewHolder(private val binding: CardPromoOrAgentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Promotion) {
            binding.imageView.let{
                it.load(item.banner_image,RequestOptions().transform(RoundedCorners(2.px)))
            }
            // The NavController is looked up from the tapped view at click time, so navigation
            // goes through whichever host contains this list.
            binding.contentCard.setOnClickListener { view->
                view.findNavController().apply {
                    navigate(
                        R.id.action_promo_article,
                        FragmentPromotionArgs(promo=item).toBundle()
                    )
                }
            }
        }
    }
    fun addItems(items: List<Promotion>) {
        // The copy is taken before data is cleared; without it, old and new would be the same list
        // and no update would be dispatched.
        val oldItems = data.clone() as ArrayList<Promotion>
        data.clear()
        data.addAll(items)
        // For example, old ids [1,2] and new ids [2,3] yield a removal of the first row and an
        // insertion after id 2, and the row for id 2 is rebound only if the two promotions are not
        // equal.
        oldItems.let { old ->
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = old.size
                override fun getNewListSize(): Int = items.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return old[oldItemPosition].id == items[newItemPosition].id
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    // The whole promotion is compared, so a new banner_image with the same body
                    // rebinds the row.
                    return old[oldItemPosition] == items[newItemPosition]
                }
            }
            ).dispatchUpdatesTo(this)
        }
    }
}
