package app.ui.moves;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replays the scroll of the RecyclerView it is attached to on a secondary
 * RecyclerView so both scroll together.
 *
 * <p>While replaying, the secondary RecyclerView's scroll listener is
 * detached so that it does not forward the scroll back.</p>
 */
public class ScrollForwarder extends RecyclerView.OnScrollListener {

    /** The secondary RecyclerView that mirrors the scroll. */
    private RecyclerView recyclerView;

    /** The scroll listener attached to the secondary RecyclerView. */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Forwards the scroll delta to the secondary RecyclerView.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        this.recyclerView.removeOnScrollListener(this.scrollListener); // detach to prevent loop
        this.recyclerView.scrollBy(dx, dy);        // replay on secondary RV
        this.recyclerView.addOnScrollListener(this.scrollListener); // re-attach
    }

    /**
     * Sets the secondary RecyclerView this forwarder mirrors.
     *
     * @param rv the view that should scroll in sync with the one this forwarder
     *           is attached to
     */
    public void setRecyclerView(RecyclerView rv) {
        recyclerView = rv;
    }

    /**
     * Sets the scroll listener attached to the secondary RecyclerView.
     *
     * @param listener the listener that is detached while this forwarder replays a scroll
     */
    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        scrollListener = listener;
    }
}
