// Stands in for Lottie's LottieDrawable as the owner of its lazy composition tasks (Task); which
// frame setters selectIndex and cancelIndex are is not known, so they and applyValue do nothing.
package image.load;

import callbacks.ValueListener;

import values.ValueKey;

public class ShareDialog {
    public interface Task {
        void run(DialogEvent event);
    }

    public void selectIndex(int index) {
    }

    public void cancelIndex(int index) {
    }

    public void applyValue(ValueKey key, Object value, ValueListener callback) {
    }
}
