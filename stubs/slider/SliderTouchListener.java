// Stands in for Material's Slider.OnSliderTouchListener under the name the code uses (its methods
// take the slider as Object); addTo hands the listener on to the real Slider.
package slider;

import com.google.android.material.slider.Slider;

public interface SliderTouchListener {
    void onStartTrackingTouch(Object slider);

    void onStopTrackingTouch(Object slider);

    static void addTo(Slider slider, SliderTouchListener listener) {
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider s) {
                listener.onStartTrackingTouch(s);
            }

            @Override
            public void onStopTrackingTouch(Slider s) {
                listener.onStopTrackingTouch(s);
            }
        });
    }
}
