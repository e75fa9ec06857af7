package attributes;

/**
 * Implemented by the screen hosting a NumbersView, which reports the cell the player selected.
 */
public interface GameNotifier {
    void onCellSelected(int cell);
}
