/*
 * Loads an image file into an ImageView and clips the image's left edge to follow a SeekBar.
 * execute launches a main-dispatcher coroutine that starts a Coil load, applies clip bounds for
 * the bar's current progress, and reports the clip as visible. It then installs a
 * SeekBarClipListener that repeats the clip step on every progress change. Both views are held
 * weakly, so every step rereads them and skips the view work once they are gone. computeClipLeft
 * is the progress-to-clip mapping shared by both paths.
 */
package app.remove.ui;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.media.CoroutineBuilders;
import app.media.CoroutineResults;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import java.io.File;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import logging.CrashLogger;

public final class ClipImageTask<T> implements CoroutineScope {
    public final int clipEnd;
    public final int clipStart;
    /**
     * This and seekBarRef are weak references, so the task does not keep the views alive; each use
     * calls get() and tolerates null.
     */
    public final WeakReference<ImageView> imageRef;
    public final ClipListener listener;
    public final WeakReference<SeekBar> seekBarRef;
    /**
     * Used as a divisor in computeClipLeft, so it must be nonzero or the integer division throws
     * ArithmeticException.
     */
    public final int totalSize;

    public interface ClipListener {
        void onClipProgressChanged(int progress);

        void onClipVisibilityChanged(boolean visible);
    }

    public ClipImageTask(ImageView imageView, SeekBar seekBar, int clipStart, int clipEnd, int totalSize, ClipListener clipListener) {
        this.clipStart = clipStart;
        this.clipEnd = clipEnd;
        this.totalSize = totalSize;
        this.listener = clipListener;
        this.imageRef = new WeakReference<>(imageView);
        this.seekBarRef = new WeakReference<>(seekBar);
        String message = "Preparing clip image task for image with " + clipStart + " " + clipEnd + " " + totalSize;
        CrashLogger.Logger logger = CrashLogger.logger;
        logger.setTag("LogService");
        logger.log(message);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Each call builds a new SupervisorJob on the main dispatcher, so launched work runs on
        // the UI thread, where views may be touched.
        return Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));
    }

    // Maps seek bar progress to the clip position, in units of the seek bar maximum.
    public final int computeClipLeft(int progress) {
        SeekBar seekBar = this.seekBarRef.get();
        // With no seek bar, max falls back to 10000, the same scale the callers use when turning
        // the result into clip bounds.
        int max = seekBar == null ? 10000 : seekBar.getMax();
        int start = this.clipStart;
        if (start < 0) {
            start = 0;
        }
        int total = this.totalSize;
        // offset is the span left after removing clipStart and clipEnd, scaled to max and clamped
        // at 0. The product (total - start) * max is computed in int and must not overflow.
        int offset = (total - start - this.clipEnd) * max / total;
        if (offset <= 0) {
            offset = 0;
        }
        // The result falls linearly from (total - start) * max / total at progress 0 down to
        // offset at progress max. For example, with max 10000, total 1000, start 100 and end 200,
        // offset is 7000 and the span is 9000 - 7000 = 2000. Progress 0 gives 9000, progress 5000
        // gives 8000, and progress 10000 gives 7000.
        return offset + ((int) ((((float) (max - progress)) / ((float) max)) * ((float) ((((total - start) * max) / total) - offset))));
    }

    // Loads the image, applies the initial clip and then follows the seek bar.
    public final Job execute(String path) {
        @DebugMetadata(c = "ixvelio.app.remove.customview.ClipDrawableProcessorTask$execute$1", f = "ClipImageProcesserTask.kt", l = {}, m = "invokeSuspend")
        final class ExecuteBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            public ExecuteBlock(Continuation<? super ExecuteBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                ExecuteBlock block = new ExecuteBlock(continuation);
                Unit unit = Unit.INSTANCE;
                block.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ExecuteBlock((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows any failure the coroutine was resumed with, before any view work is
                // done.
                CoroutineResults.throwOnFailure(result);
                ImageView imageView = ClipImageTask.this.imageRef.get();
                if (imageView != null) {
                    File file = new File(path);
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                    builder.data(file);
                    builder.target(imageView);
                    // enqueue is asynchronous, so the clip below is applied at once, whether or
                    // not the image has finished loading.
                    imageLoader.enqueue(builder.build());
                }
                ClipImageTask<T> task = ClipImageTask.this;
                SeekBar seekBar = task.seekBarRef.get();
                // With no seek bar, progress 5000 is used, half of the default max of 10000.
                int clipLeft = task.computeClipLeft(seekBar == null ? 5000 : seekBar.getProgress());
                Rect rect = new Rect();
                ImageView clippedView = task.imageRef.get();
                if (clippedView != null) {
                    clippedView.getDrawingRect(rect);
                }
                Rect clipBounds = new Rect(rect);
                // With a rect 1000 px wide and clipLeft 8000, left is 1000 * 2000 / 10000 = 200,
                // so the leftmost 200 px are not drawn. If the view is gone, the rect stays empty
                // and left is 0.
                clipBounds.left = rect.width() * (10000 - clipLeft) / 10000;
                ImageView targetView = task.imageRef.get();
                if (targetView != null) {
                    targetView.setClipBounds(clipBounds);
                }
                ClipListener clipListener = task.listener;
                if (clipListener != null) {
                    clipListener.onClipVisibilityChanged(true);
                }
                SeekBar progressBar = task.seekBarRef.get();
                if (progressBar != null) {
                    // The listener is installed last, so only progress changes after this point
                    // update the clip.
                    progressBar.setOnSeekBarChangeListener(new SeekBarClipListener((ClipImageTask) task));
                }
                return Unit.INSTANCE;
            }
        }
        // The returned Job lets the caller cancel the pending work.
        return CoroutineBuilders.launch$default(this, null, 0, new ExecuteBlock(null), 3, null);
    }
}
