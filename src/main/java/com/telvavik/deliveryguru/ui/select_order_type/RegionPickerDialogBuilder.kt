/*
 * Builds a bottom-sheet dialog that lists regions under a header row, with the list and the
 * sheet's peek height both set to a height the caller gives. A tap on a region closes the dialog
 * first and then passes that region to the caller's callback.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.adapter.HeaderAdapter

object RegionPickerDialogBuilder {
  fun create(
    context: Context,
    regions: List<Region>,
    height: Int,
    itemClickListener: (Region) -> Unit
  ): BottomSheetDialog {
    val dialog = BottomSheetDialog(context)
    val inflater = LayoutInflater.from(context)

    // The list is inflated with no parent, so it has no layout params until setContentView places
    // it in the sheet. The height is therefore set only after that call.
    val recycler = inflater.inflate(R.layout.region_picker_dialog, null) as RecyclerView
    recycler.layoutManager = LinearLayoutManager(context)

    val header = HeaderAdapter(
      inflater.inflate(R.layout.region_picker_header, null)
    )
    val content = RegionsAdapter(regions) {
      dialog.dismiss()
      itemClickListener(it)
    }
    // The header adapter's rows come before every region row in the combined list.
    val adapter = ConcatAdapter(header, content)
    recycler.adapter = adapter
    dialog.setContentView(recycler)
    // The list's parent is the sheet container only after setContentView, so this lookup must come
    // after it.
    val behavior = BottomSheetBehavior.from(recycler.parent as View)
    recycler.layoutParams.height = height
    // With the peek height equal to the list height, the collapsed sheet opens at the full height
    // of the list.
    behavior.peekHeight = height
    return dialog
  }
}
