/*
 * Shows a list of game moves in a RecyclerView. Moves in state 1 render as a tinted progress row,
 * and all others as a row with the guess digits, bulls and cows. Colors and paddings are read from
 * the theme once in the constructor and copied into each move holder. Backgrounds stripe by
 * position parity, state 2 rows take the highlight color, and layoutMode and alignLeft choose
 * which padding sides the backgrounds keep. A row animates only the first time its position is
 * bound, tracked by lastAnimatedPosition, which setMoves and clearMoves reset.
 */
package app.ui.moves;

import app.ui.BackgroundFactory;
import app.ui.MoveFormatter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import quanovex.biz.bullsandcows.R;
import quanovex.biz.bullsandcows.number.generator.GameMove;

public class MovesAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of GameMove items, cast on every read; the adapter owns it, and setMoves copies
     * into it.
     */
    private ArrayList moves;
    private LayoutInflater inflater;
    /**
     * 0 keeps all four paddings in backgrounds; any other value keeps only one axis, and 1 also
     * adds 1-px margins in onBindViewHolder.
     */
    private final int layoutMode;
    /**
     * With a non-zero layoutMode, true keeps the vertical paddings and puts the margin on the
     * left; false keeps the horizontal paddings and puts it on the right.
     */
    private final boolean alignLeft;
    private final boolean animateItems;

    private final int progressColor;  // tint for the progress spinner
    /**
     * The First colors fill the item view and the Second colors fill the inner move container.
     */
    private final int evenRowSecondColor;
    private final int evenRowFirstColor;
    private final int oddRowSecondColor;
    private final int oddRowFirstColor;
    private final int highlightColor;
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;
    private Animation fadeInAnimation;
    private Animation slideInAnimation;
    /**
     * Highest position animated so far; -1 lets position 0 animate on the first bind.
     */
    private int lastAnimatedPosition = -1;

    /**
     * Holds one move row's views plus copies of the adapter's colors and paddings, which
     * onCreateViewHolder sets after construction so applyStripedBackground can run without the
     * adapter.
     */
    public static class MoveViewHolder extends RecyclerView.ViewHolder {

        final LinearLayout moveContainer;
        final AppCompatTextView moveText;
        final AppCompatTextView bullsText;
        final AppCompatTextView cowsText;

        int evenRowSecondColor;
        int evenRowFirstColor;
        int oddRowSecondColor;
        int oddRowFirstColor;
        int highlightColor;
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        int paddingBottom;

        /**
         * Tracks whether the row currently shows the highlight; it starts false, so the first
         * toggle highlights.
         */
        private boolean stripeToggled;
        private final int layoutMode;
        private final boolean alignLeft;

        MoveViewHolder(View itemView, int layoutMode, boolean alignLeft) {
            super(itemView);
            this.alignLeft = alignLeft;
            this.layoutMode = layoutMode;

            moveContainer = (LinearLayout) itemView.findViewById(R.id.layout_move);
            moveText = (AppCompatTextView) itemView.findViewById(R.id.text_move);

            bullsText = (AppCompatTextView) itemView.findViewById(R.id.text_bulls);
            cowsText = (AppCompatTextView) itemView.findViewById(R.id.text_cows);
        }

        /**
         * Flips the row between the highlight color and its normal stripe. The off branch reads
         * getAdapterPosition, so an odd position such as 3 gets the odd colors; NO_POSITION is -1,
         * and -1 % 2 is -1, so it gets the even colors.
         */
        public void applyStripedBackground() {
            if (!stripeToggled) {
                // Toggled on: highlight the row
                if (layoutMode == 0) {
                    itemView.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, highlightColor));
                    moveContainer.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, highlightColor));
                }
                else if (alignLeft) {
                    // Non-zero layoutMode with alignLeft keeps only the top and bottom paddings.
                    itemView.setBackground(BackgroundFactory.create(0, paddingTop, 0,  paddingBottom, highlightColor));
                    moveContainer.setBackground(BackgroundFactory.create(0, paddingTop, 0,  paddingBottom, highlightColor));
                }
                else {
                    // Otherwise only the left and right paddings are kept.
                    itemView.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, highlightColor));
                    moveContainer.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, highlightColor));
                }
                stripeToggled = true;
            } else {
                int position = getAdapterPosition();
                if (position % 2 == 1) {
                    if (layoutMode == 0) {
                        itemView.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, oddRowFirstColor));
                        moveContainer.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, oddRowSecondColor));
                    }
                    else if (alignLeft) {
                        itemView.setBackground(BackgroundFactory.create(0, paddingTop, 0,  paddingBottom, oddRowFirstColor));
                        moveContainer.setBackground(BackgroundFactory.create(0, paddingTop, 0, paddingBottom, oddRowSecondColor));
                    }
                    else {
                        itemView.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, oddRowFirstColor));
                        moveContainer.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, oddRowSecondColor));
                    }
                } else {
                    if (layoutMode == 0) {
                        itemView.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, evenRowFirstColor));
                        moveContainer.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, evenRowSecondColor));
                    }
                    else if (alignLeft) {
                        itemView.setBackground(BackgroundFactory.create(0, paddingTop, 0, paddingBottom, evenRowFirstColor));
                        moveContainer.setBackground(BackgroundFactory.create(0, paddingTop, 0, paddingBottom, evenRowSecondColor));
                    }
                    else {
                        itemView.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0,  evenRowFirstColor));
                        moveContainer.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, evenRowSecondColor));
                    }
                }
                stripeToggled = false;
            }
        }
    }

    /**
     * Progress row whose spinner is tinted once here with the theme's progress color.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final LinearLayout container;

        ProgressViewHolder(View itemView, int progressColor) {
            super(itemView);
            container = itemView.findViewById(R.id.progress_container);
            progressBar = itemView.findViewById(R.id.progress_bar);
            // mutate() gives this view its own drawable state, so the color filter does not spread
            // to other views sharing the same drawable.
            Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
            // SRC_IN keeps the spinner's shape and replaces its color with progressColor.
            drawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            progressBar.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * Reads all colors and paddings from the theme up front, so binding does no theme lookups.
     */
    public MovesAdapter(Context context, int layoutMode, boolean alignLeft, boolean animateItems) {

        this.layoutMode = layoutMode;
        this.alignLeft = alignLeft;
        this.animateItems = animateItems;

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();

        theme.resolveAttribute(R.attr.movesProgressColor, typedValue, true);
        // data is used as a packed color, so each color attribute has to resolve to a color value.
        progressColor = typedValue.data;

        // A fresh TypedValue per lookup means no field from an earlier resolve carries into the
        // next read.
        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesEvenRowSecondColor, typedValue, true);
        evenRowSecondColor = typedValue.data;

        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesEvenRowFirstColor, typedValue, true);
        evenRowFirstColor = typedValue.data;

        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesOddRowSecondColor, typedValue, true);
        oddRowSecondColor = typedValue.data;

        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesOddRowFirstColor, typedValue, true);
        oddRowFirstColor = typedValue.data;

        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesHighlightColor, typedValue, true);
        highlightColor = typedValue.data;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesPaddingLeft, typedValue, true);
        // Converts the theme dimension to whole pixels for the current display density.
        paddingLeft = TypedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);

        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesPaddingTop, typedValue, true);
        paddingTop = TypedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);
        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesPaddingRight, typedValue, true);
        paddingRight = TypedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);
        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.movesPaddingBottom, typedValue, true);
        paddingBottom = TypedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);

        inflater = LayoutInflater.from(context);

        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        slideInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        // The list starts empty; rows appear only after setMoves or addMove.
        moves = new ArrayList();
    }

    /**
     * Paints stripe backgrounds by position parity: odd positions such as 1 and 3 take the odd
     * colors, even ones such as 0 and 2 the even colors. The padding sides follow the same
     * layoutMode and alignLeft rules as MoveViewHolder.
     */
    private void applyRowBackground(View itemView, View moveContainer, int position) {
        if (position % 2 == 1) {
            if (layoutMode == 0) {
                itemView.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, oddRowFirstColor));
                moveContainer.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, oddRowSecondColor));
            }
            else if (alignLeft) {
                itemView.setBackground(BackgroundFactory.create(0, paddingTop, 0,  paddingBottom, oddRowFirstColor));
                moveContainer.setBackground(BackgroundFactory.create(0, paddingTop, 0,  paddingBottom, oddRowSecondColor));
            }
            else {
                itemView.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, oddRowFirstColor));
                moveContainer.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, oddRowSecondColor));
            }
        } else {
            if (layoutMode == 0)  {
                itemView.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, evenRowFirstColor));
                moveContainer.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, evenRowSecondColor));
            }
            else if (alignLeft) {
                itemView.setBackground(BackgroundFactory.create(0, paddingTop, 0,  paddingBottom, evenRowFirstColor));
                moveContainer.setBackground(BackgroundFactory.create(0, paddingTop, 0,  paddingBottom, evenRowSecondColor));
            }
            else {
                itemView.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0,  evenRowFirstColor));
                moveContainer.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, evenRowSecondColor));
            }
        }
    }

    /**
     * Animates only positions beyond the highest one animated so far, so after 0, 1 and 2 have
     * animated, rebinding 1 while scrolling back does not replay it.
     */
    private void startItemAnimation(View view, Animation animation, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public void clearMoves() {
        // Resetting to -1 lets the rows of the next list animate again from position 0.
        lastAnimatedPosition = -1;
        moves.clear();
        notifyDataSetChanged();
    }

    public GameMove getLastMove() {
        // An empty list makes this get(-1), which throws IndexOutOfBoundsException.
        return (GameMove) moves.get(moves.size() - 1);
    }

    public void setMoves(ArrayList moves) {
        lastAnimatedPosition = -1;
        this.moves.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen.
        this.moves.addAll(moves);
        notifyDataSetChanged();
    }

    public void replaceLastMove(GameMove move) {
        // Throws IndexOutOfBoundsException when there are no moves; afterwards every row is
        // rebound.
        moves.set(moves.size() - 1, move);
        notifyDataSetChanged();
    }

    public void addMove(GameMove move) {
        moves.add(move);
        // Only the new last row is inserted, so existing rows are not rebound and keep their
        // animation state.
        notifyItemInserted(moves.size() - 1);
    }

    @Override
    public int getItemCount() {
        return moves.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The move state doubles as the view type: 1 picks the progress row, and every other value
        // a move row.
        return ((GameMove) moves.get(position)).getState();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_move_progress, parent, false);

            return new MovesAdapter.ProgressViewHolder(view, progressColor);

        } else {
            View view = inflater.inflate(R.layout.item_move, parent, false);

            // The holder gets copies of the theme values because its static class cannot read the
            // adapter's fields.
            MovesAdapter.MoveViewHolder moveViewHolder = new MovesAdapter.MoveViewHolder(view, layoutMode, alignLeft);

            moveViewHolder.evenRowSecondColor = evenRowSecondColor;
            moveViewHolder.evenRowFirstColor = evenRowFirstColor;
            moveViewHolder.oddRowSecondColor = oddRowSecondColor;
            moveViewHolder.oddRowFirstColor = oddRowFirstColor;
            moveViewHolder.highlightColor = highlightColor;
            moveViewHolder.paddingLeft = paddingLeft;
            moveViewHolder.paddingTop = paddingTop;
            moveViewHolder.paddingRight = paddingRight;
            moveViewHolder.paddingBottom = paddingBottom;

            return moveViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MovesAdapter.ProgressViewHolder) {
            MovesAdapter.ProgressViewHolder progressViewHolder = (MovesAdapter.ProgressViewHolder) holder;
            // Progress rows slide in whether or not animateItems is set.
            startItemAnimation(progressViewHolder.itemView, slideInAnimation, position);
            applyRowBackground(progressViewHolder.itemView, progressViewHolder.container, position);

            if (layoutMode == 1) {
                // The cast requires the container's parent in item_move_progress to be a
                // FrameLayout; any other parent throws ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressViewHolder.container.getLayoutParams();
                layoutParams.leftMargin = 1;
                progressViewHolder.container.setLayoutParams(layoutParams);
            }

            // Progress rows show no move text, so binding stops here.
            return;
        }

        if (animateItems) {
            startItemAnimation(holder.itemView, fadeInAnimation, position);
        }

        GameMove move = (GameMove) moves.get(position);

        MoveViewHolder h = (MoveViewHolder) holder;

        if (layoutMode == 1) {
            // The same FrameLayout parent is needed for the move container in item_move.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) h.moveContainer.getLayoutParams();

            if (alignLeft) {
                layoutParams.leftMargin = 1;
            }
            else {
                layoutParams.rightMargin = 1;
            }

            h.moveContainer.setLayoutParams(layoutParams);
        }

        // State 2 rows get the highlight on both the item view and the container, in place of the
        // stripe.
        if (move.getState() == 2) {
            if (layoutMode == 0) {
                h.itemView.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, highlightColor));
                h.moveContainer.setBackground(BackgroundFactory.create(paddingLeft, paddingTop, paddingRight, paddingBottom, highlightColor));
            }
            else if (alignLeft) {
                h.itemView.setBackground(BackgroundFactory.create(0, paddingTop, 0, paddingBottom, highlightColor));
                h.moveContainer.setBackground(BackgroundFactory.create(0, paddingTop, 0, paddingBottom, highlightColor));
            }
            else {
                h.itemView.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, highlightColor));
                h.moveContainer.setBackground(BackgroundFactory.create(paddingLeft, 0, paddingRight, 0, highlightColor));
            }
        } else {
            applyRowBackground(h.itemView, h.moveContainer, position);
        }

        // Digits go through MoveFormatter; bulls and cows are shown as plain numbers.
        h.moveText.setText(MoveFormatter.bytesToString(move.getDigits()));
        h.bullsText.setText(String.valueOf(move.getBulls()));
        h.cowsText.setText(String.valueOf(move.getCows()));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any animation still running on a view that leaves the window, so it is not carried
        // into the view's next binding.
        holder.itemView.clearAnimation();
    }

}
