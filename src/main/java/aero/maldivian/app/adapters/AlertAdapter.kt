/*
 * Shows alerts in a RecyclerView, one card per alert with its body, a formatted date and an unread
 * marker. addItems replaces the whole backing list and runs DiffUtil against a snapshot of the old
 * contents, so only changed rows are animated and rebound. Tapping a card writes the alert's read
 * state to ContentRepo.db, asks for that row to be rebound, and opens the alert's URL, if it has
 * one, through an ACTION_VIEW intent.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.Alert
import aero.maldivian.app.databinding.CardAlertItemBinding
import aero.maldivian.app.utils.launch
import aero.maldivian.app.utils.toNiceDate

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * data is public and is the list every count and bind reads from, so changing it directly skips
 * the change notifications that addItems sends.
 */
class AlertAdapter(
    val data: ArrayList<Alert> = ArrayList()
) : RecyclerView.Adapter<AlertAdapter.AlertViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {

        val binding =
            CardAlertItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    fun addItems(items: List<Alert>) {
        // The snapshot must be taken before clear(). The diff callback compares the previous
        // contents with the new ones, and diffing data itself would see the new list on both
        // sides.
        val oldItems = data.clone() as ArrayList<Alert>
        data.clear()
        data.addAll(items)
        // Example: old ids [1, 2] and new ids [2, 3] give a removal of 1 and an insertion of 3.
        // Row 2 is kept and is redrawn only if its updated_at or read value differs.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = items.size

            // Rows match by id. Content counts as changed when updated_at or the read state
            // differs, so a read alert is redrawn at once.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].id == items[newItemPosition].id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].updated_at == items[newItemPosition].updated_at
                        && oldItems[oldItemPosition].read == items[newItemPosition].read
        }).dispatchUpdatesTo(this)
    }

    inner class AlertViewHolder(val binding: CardAlertItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Alert) {

            binding.textBody.text = item.push_body
            binding.textDate.text = item.created_at.toNiceDate()
            // Unread alerts get bold body text and a visible dot. INVISIBLE rather than GONE keeps
            // the dot's space, so the row layout does not shift when the state flips.
            binding.textBody.setTypeface(null, if (item.read) Typeface.NORMAL else Typeface.BOLD )
            binding.unreadIndicator.visibility = if(item.read) View.INVISIBLE else View.VISIBLE

            itemView.setOnClickListener { view ->
                ContentRepo.db.updateAlertReadState(item.id, true)
                notifyItemChanged(adapterPosition)
                // Any exception thrown while launching is caught and its stack trace printed, so a
                // failing link does not propagate out of the click handler.
                try {
                    // A null URL skips the intent entirely, so the tap then only marks the alert
                    // as read.
                    item.URL?.let { url ->
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        intent.launch(view.context)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
