/*
 * Shows FAQ questions as expandable cards, and the list can be narrowed by a text query through
 * Android's Filter API. The full set lives in data, while the rows on screen come from filtered.
 * Only publishResults refills filtered, and every count and bind reads from it. addItems replaces
 * data and starts an empty filter, so new items appear only after that asynchronous filter has
 * published. Each card shows its category heading only when it starts a new category, and a tap
 * toggles the answer body.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.api.models.FAQQuestion
import aero.maldivian.app.databinding.CardFaqItemBinding
import aero.maldivian.app.utils.hideKeyboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

class FAQAdapter(
    private val data: ArrayList<FAQQuestion> = ArrayList()
) : RecyclerView.Adapter<FAQAdapter.ItemViewHolder>(), Filterable {

    override fun getItemCount(): Int {
        return filtered.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val binding =
            CardFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = filtered[position]
        holder.bind(item)
    }

    fun addItems(items: List<FAQQuestion>) {
        data.clear()
        data.addAll(items)
        // An empty constraint takes the branch that copies every item, so this shows the whole
        // list.
        filter.filter("")
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread. Matching is case-insensitive on title or body,
             * so the query "bag" matches the title "Baggage Allowance". A null or blank query such
             * as "  " returns all of data.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                FilterResults().apply {
                    val newResults = ArrayList<FAQQuestion>()
                    if (!constraint.isNullOrBlank()) {
                        for (result in data) {
                            val inTitle = result.title.lowercase().contains(
                                constraint.toString().lowercase()
                            )
                            val inBody = result.content_body.lowercase().contains(
                                constraint.toString().lowercase()
                            )

                            if (inTitle or inBody) newResults.add(result)
                        }
                    } else newResults.addAll(data)
                    values = newResults
                    return this
                }
            }

            /**
             * Filter runs this on the main thread. The results replace filtered wholesale, and
             * because no diff is computed, notifyDataSetChanged redraws every row.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                filtered.apply {
                    clear()
                    addAll(results.values as Collection<FAQQuestion>)
                    notifyDataSetChanged()
                }
            }
        }
    }

    private var filtered = ArrayList<FAQQuestion>()

    inner class ItemViewHolder(val binding: CardFaqItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FAQQuestion) {
            // previousItem is the row above this one. For row 0 the index is coerced to 0, and that
            // row always shows its category.
            val position = (adapterPosition - 1).coerceAtLeast(0)
            val previousItem = filtered[position]

            binding.textCategory.text = item.category
            // Example: categories [Baggage, Baggage, Check-in] show the heading on rows 0 and 2
            // and hide it on row 1. Grouping works only where items of one category sit next to
            // each other in filtered.
            binding.textCategory.visibility =
                if (adapterPosition != 0 && previousItem.category == item.category) View.GONE else View.VISIBLE

            binding.textTitle.text = item.title
            binding.textBody.text = HtmlCompat.fromHtml(item.content_body, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // Each tap flips the answer between VISIBLE and GONE. The divider is then set to match
            // the body's new state, and the soft keyboard is hidden.
            binding.faqCard.setOnClickListener {
                binding.textBody.visibility =
                    if (binding.textBody.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.titleDivider.visibility = when (binding.textBody.visibility) {
                    View.VISIBLE -> View.VISIBLE
                    else -> View.GONE
                }
                binding.root.hideKeyboard()
            }
        }
    }
}
