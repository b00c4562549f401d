package app.colorwheels;

/** Told of each colour a colour wheel picks, so a slider can follow it. */
public interface ColorChangeListener {
    void onColorChanged(int color, boolean fromUser, boolean shouldPropagate);
}
