/*
 * Handles clicks in a business details list item, sending the item's view binding and the clicked
 * view to one of two static handlers in ItemDetailsBusiness.
 */
package app.items;

import android.view.View;

import com.hello.callerid.databinding.ItemBusinessDetailsBinding;
import com.hello.callerid.ui.contactDetails.items.ItemDetailsBusiness;

public final class BusinessDetailsClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int kind;
    /**
     * Binding captured at construction and passed to whichever handler runs.
     */
    public final ItemBusinessDetailsBinding binding;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ItemDetailsBusiness.toggleBioAndMap(this.binding, view);
                return;
            // Any kind other than 0 runs expandDetails.
            default:
                ItemDetailsBusiness.expandDetails(this.binding, view);
                return;
        }
    }

    public BusinessDetailsClickListener(ItemBusinessDetailsBinding itemBusinessDetailsBinding, int i) {
        this.kind = i;
        this.binding = itemBusinessDetailsBinding;
    }

}
