/*
 * Shows magazines as cards with a rounded banner image and a title that can be hidden for the
 * whole adapter. Tapping a card passes the magazine to listener when one is given; otherwise it
 * navigates to the magazine screen with the magazine as its argument. addItems replaces the
 * backing list and uses DiffUtil against a snapshot of the previous list, so only the affected
 * rows are notified instead of the whole list being refreshed.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.R
import aero.maldivian.app.api.models.Magazine
import aero.maldivian.app.databinding.CardMagazineItemBinding
import aero.maldivian.app.fragments.FragmentMagazineArgs
import aero.maldivian.app.utils.load
import aero.maldivian.app.utils.px

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class MagazinesAdapter(
        private val data:ArrayList<Magazine> = arrayListOf(),
        val hidetitle:Boolean=false,
        val listener:((magazine: Magazine)->Unit)? = null
):RecyclerView.Adapter<MagazinesAdapter.MagazineViewHolder>() {
    override fun getItemCount(): Int =data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MagazineViewHolder {
        val binding:CardMagazineItemBinding = CardMagazineItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MagazineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MagazineViewHolder, position: Int) {
        holder.bind(data[position])
    }
    inner class MagazineViewHolder(private val binding: CardMagazineItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Magazine) {
            binding.bannerImage.let{
                it.load(item.banner_image,RequestOptions().transform(RoundedCorners(4.px)))
            }
            binding.textTitle.apply{
                text = item.title
                visibility = if(hidetitle) View.GONE else View.VISIBLE
            }
            // invoke returns Unit, which is non-null, so the navigation after ?: runs only when
            // listener is null.
            binding.magazineBannerWrap.setOnClickListener { view->
                listener?.invoke(item)?:view.findNavController().apply {
                    navigate(
                        R.id.action_magazine,
                        FragmentMagazineArgs(item).toBundle()
                    )
                }
            }
        }
    }
    fun addItems(items: List<Magazine>) {
        // The copy must be taken before data is cleared; without it, old and new would be the same
        // list and DiffUtil would report no changes.
        val oldItems = data.clone() as ArrayList<Magazine>
        data.clear()
        data.addAll(items)
        // calculateDiff runs on the calling thread. data already holds the new items when
        // dispatchUpdatesTo notifies, so rebinding reads the new list.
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
                    // Rows count as unchanged whenever updated_at is equal, so a magazine edited
                    // without a new updated_at keeps its old binding.
                    return old[oldItemPosition].updated_at == items[newItemPosition].updated_at
                }
            }
            ).dispatchUpdatesTo(this)
        }
    }
}
