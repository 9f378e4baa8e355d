/*
 * Feeds a RecyclerView from a flat list of ArchiveItems, giving each subclass its own row layout.
 * getItemViewType picks a type code from the item's class, onCreateViewHolder inflates the
 * matching binding for that code, and onBindViewHolder fills the row. Archive rows show only the
 * date value, content rows show parameter and value, and the back row shows nothing. Archive and
 * back rows pass their adapter position to the click listener, while content rows set no listener.
 */
package ru.dorrotec.monitorvzljot2.ui.export

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dorrotec.monitorvzljot2.databinding.ItemArchiveBackBinding
import ru.dorrotec.monitorvzljot2.databinding.ItemArchiveBinding
import ru.dorrotec.monitorvzljot2.databinding.ItemArchiveContentBinding

class ArchivesAdapter(
    private val clickListener: ((Int) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These three codes must stay distinct and match between getItemViewType and
     * onCreateViewHolder.
     */
    private var ITEM_VIEW_TYPE_ARCHIVE = 0
    private val ITEM_VIEW_TYPE_CONTENT = 1
    private val ITEM_BUTTON_BACK = 2

    /**
     * Starts empty, so getItemCount returns 0 until setItemList is called.
     */
    private var archiveList = listOf<ArchiveItems>()


    fun setItemList(list: List<ArchiveItems>) {
        archiveList = list
        // The whole list is redrawn because no comparison with the old list is made.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == ITEM_VIEW_TYPE_ARCHIVE) {
            val binding =
                ItemArchiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ArchiveViewHolder(binding)
        }
        if (viewType == ITEM_VIEW_TYPE_CONTENT) {
            val binding = ItemArchiveContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ArchiveContentViewHolder(binding)
        }
        if (viewType == ITEM_BUTTON_BACK) {
            val binding =
                ItemArchiveBackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ArchiveButtonBackViewHolder(binding)
        }
        // Only reached for a code other than 0, 1 or 2, which getItemViewType never returns for
        // the three subclasses.
        throw ClassCastException("Unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ArchiveViewHolder) {
            holder.itemView.setOnClickListener {
                // The caller gets an index, not the item, and must look it up in the list it gave
                // to setItemList.
                clickListener.invoke(position)
            }
            // The cast holds because this holder type was created for an ArchiveItem at this
            // position.
            holder.bind(archiveList[position] as ArchiveItems.ArchiveItem)


        } else if (holder is ArchiveContentViewHolder) {
            holder.bind(archiveList[position] as ArchiveItems.ArchiveContent)

        } else if (holder is ArchiveButtonBackViewHolder) {
            holder.itemView.setOnClickListener {
                clickListener.invoke(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return archiveList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed class, so no else branch is needed, and a
        // new subclass will not compile here until it is mapped.
        return when (archiveList[position]) {
            is ArchiveItems.ArchiveItem -> ITEM_VIEW_TYPE_ARCHIVE
            is ArchiveItems.ArchiveContent -> ITEM_VIEW_TYPE_CONTENT
            is ArchiveItems.ArchiveButtonBack -> ITEM_BUTTON_BACK
        }
    }


    class ArchiveViewHolder(private val binding: ItemArchiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listItem: ArchiveItems.ArchiveItem) {
            with(binding) {
                archDate.text = listItem.date.value
            }
        }
    }


    class ArchiveContentViewHolder(private val binding: ItemArchiveContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(list: ArchiveItems.ArchiveContent) {
            with(binding) {
                archParameter.text = list.parameter
                archValue.text = list.value
            }
        }
    }


    /**
     * Keeps no binding field because the back row has nothing to bind.
     */
    class ArchiveButtonBackViewHolder(binding: ItemArchiveBackBinding) :
        RecyclerView.ViewHolder(binding.root)
}
