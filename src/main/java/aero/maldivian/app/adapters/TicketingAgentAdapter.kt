/*
 * Lists ticketing agents as cards with a name, a joined address line and a banner image with
 * rounded corners. Consecutive agents that share street_address_3 are grouped under one "Locations
 * in …" header. addItems swaps the list contents and dispatches DiffUtil updates. bind compares
 * each row with the one before it to decide whether the header shows. Tapping a card opens the
 * agent info screen for that agent.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.R
import aero.maldivian.app.api.models.TicketingAgent
import aero.maldivian.app.databinding.CardPromoOrAgentItemBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentAgentInfoArgs
import aero.maldivian.app.utils.load
import aero.maldivian.app.utils.px

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class TicketingAgentAdapter(private val data: ArrayList<TicketingAgent> = ArrayList()) :
    RecyclerView.Adapter<TicketingAgentAdapter.AgentViewHolder>() {
    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {
        return AgentViewHolder(
            CardPromoOrAgentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AgentViewHolder, position: Int) {
        holder.bind(data[position])
    }

    fun addItems(items: List<TicketingAgent>) {
        val oldData = ArrayList(data)
        data.clear()
        data.addAll(items)
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldData.size
            override fun getNewListSize() = items.size
            // Agents are matched by id. Only the name is compared for content, so an agent whose
            // address or banner changes but whose name stays the same keeps its current row
            // without a rebind.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldData[oldItemPosition].id == items[newItemPosition].id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldData[oldItemPosition].name == items[newItemPosition].name
        }).dispatchUpdatesTo(this)
    }

    inner class AgentViewHolder(val binding: CardPromoOrAgentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TicketingAgent) {
            binding.textContainer.isVisible = true
            binding.textTitle.text = item.name
            // The first two address lines are joined with a comma, for example "Main Road" and
            // "Floor 2" become "Main Road, Floor 2".
            binding.textSubtitle.text =
                arrayOf(item.street_address_1, item.street_address_2).joinToString(", ")
            binding.imageView.load(
                item.banner_image,
                RequestOptions().transform(RoundedCorners(2.px))
            )
            binding.itemTitle.text = "Locations in ${item.street_address_3}"
            // Location header is shown only on the first agent of each location
            binding.itemTitle.apply {
                // As in the schedule list, position 0 is compared with itself, and the explicit
                // position check shows its header. Agents are grouped only when the list already
                // arrives ordered by street_address_3, since only the neighbouring row is checked.
                val oldItem = data[(adapterPosition - 1).coerceAtLeast(0)]
                visibility = if (adapterPosition == 0 || oldItem.street_address_3 != item.street_address_3)
                    View.VISIBLE else View.GONE
            }
            binding.contentCard.setOnClickListener {
                it.findNavController().navigate(
                    R.id.action_agent_info,
                    FragmentAgentInfoArgs(item).toBundle()
                )
            }
        }
    }
}
