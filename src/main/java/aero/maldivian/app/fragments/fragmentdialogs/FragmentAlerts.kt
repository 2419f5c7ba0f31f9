/*
 * Lists stored alerts in a dialog and marks one dismissed when it is swiped left. In order,
 * onViewCreated builds the adapter, observes the alerts query for the view's lifetime, asks
 * ContentRepo to refresh alerts and attaches the swipe handler. Each emission goes to the adapter
 * and decides whether the empty-state overlay shows. The swipe handler reads the adapter's data to
 * find the swiped alert's id, and paints a coloured strip with a delete icon behind the moving
 * row.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.adapters.AlertAdapter
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.databinding.FragmentTitledRecyclerDialogBinding
import aero.maldivian.app.utils.getPx

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FragmentAlerts : BaseDialogFragment(){

    lateinit var alertAdapter: AlertAdapter
    override fun getTitle() = getString(R.string.action_notifications)

    private var _binding : FragmentTitledRecyclerDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears it so the fragment keeps no
     * destroyed views.
     */
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        _binding =
            FragmentTitledRecyclerDialogBinding.inflate(inflater, container, false)

        binding.navtoolbar.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alertAdapter = AlertAdapter()
        binding.recyclerView1.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = alertAdapter
        }

        // Shown until the first emission arrives; after that it is hidden exactly when the list
        // has at least one alert.
        binding.emptystateOverlay.isVisible = true
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callback never reads a null binding.
        ContentRepo.db.getAlerts().observe(viewLifecycleOwner)
        { list ->
            alertAdapter.addItems(list)
            binding.emptystateOverlay.isGone = list.isNotEmpty()
        }

        ContentRepo.updateAlerts()

        enableSwipe()

    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView1.adapter?.notifyDataSetChanged()
    }
    /**
     * Paints both the swipe strip and the icon bitmap; enableSwipe sets its colour.
     */
    private val backgroundPaint = Paint()
    private fun enableSwipe()
    {
        val dismissIndicator = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_delete_black_24dp)!!.toBitmap()
        backgroundPaint.color = ContextCompat.getColor(requireContext(), R.color.error_background)

        val swipeHandler = object: ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = when(direction)
            {
                // The callback's flags allow only leftward swipes; the row's adapter position
                // picks the entry in alertAdapter.data whose id is marked dismissed.
                ItemTouchHelper.LEFT -> ContentRepo.db.updateAlertDismissState(alertAdapter.data[viewHolder.adapterPosition].id,true)
                else -> {}
            }

            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean)
            {
                if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
                {
                    val itemView = viewHolder.itemView
                    val iconSize = getPx(24)
                    if (dX < 0) // Swiping to the left
                    {
                        // dX is negative while the row moves left, so the strip runs from right +
                        // dX to the right edge: with right 1080 and dX -300 it spans x 780 to
                        // 1080.
                        c.drawRect(RectF(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat()),backgroundPaint)

                        val iconCenterY: Float = itemView.top + itemView.height/2f

                        // Square icon, getPx(24) per side, centred vertically on the row with its
                        // right edge getPx(16) in from the item's right edge.
                        val destRect = RectF(itemView.right.toFloat() - getPx(16) - iconSize, iconCenterY - iconSize / 2f, itemView.right.toFloat() - getPx(16), iconCenterY + iconSize / 2f)
                        c.drawBitmap(dismissIndicator, null, destRect, backgroundPaint)
                    }
                }
                // Called after painting so the default drawing of the moved row lands on top of
                // the strip.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.recyclerView1)
    }
}
