package colorpicker;

/** Told of each colour a colour view picks or is given. */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
