// Stands in for Material's Slider.OnChangeListener under the name the code uses (its method takes
// the slider as Object); addTo hands the listener on to the real Slider.
package slider;

import com.google.android.material.slider.Slider;

public interface SliderChangeListener {
    void onValueChange(Object slider, float value, boolean fromUser);

    static void addTo(Slider slider, SliderChangeListener listener) {
        slider.addOnChangeListener((s, value, fromUser) -> listener.onValueChange(s, value, fromUser));
    }
}
