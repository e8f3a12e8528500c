/*
 * Builds the image grid of a picker whose content depends on a type string ("REMOVAL", "ENHANCE"
 * or anything else, treated as restyle) and reports picks and camera requests to an
 * ImageSelectionListener. Paged SnapImage items become image models or loading placeholders in
 * buildItemModel, and addModels then puts extra rows in front of them. The extra rows are an
 * optional suggestions header with three bundled sample images, a header for the selected album,
 * and either an empty-state card or a camera card. Gallery and suggested-image taps notify the
 * listener and then log an analytics event through a shared, lazily created FirebaseAnalytics
 * instance.
 */
package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import analytics.AnalyticsHolder;

import com.google.firebase.FirebaseApp;

import callbacks.EmptyClickDispatcher;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.airbnb.epoxy.t_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppConfigManager;

import kotlin.coroutines.Continuation;

import enhance.EpoxyClickDispatcher;

import epoxymodels.CameraEpoxyModel;
import epoxymodels.CameraModel;
import epoxymodels.EmptyImageEpoxyModel;
import epoxymodels.EmptyImageModel;
import epoxymodels.HeaderModel;
import epoxymodels.LoadingModel;
import epoxymodels.SnapImageEpoxyModel;
import epoxymodels.SnapImageModel;

import app.model.SnapAlbum;
import app.model.SnapImage;

import handlers.ImageClickHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import paging.PagingData;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import spans.FullRowSpanCallback;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ImagePickerController extends PagingDataEpoxyController<SnapImage> {

    /**
     * Assigned 3 in the static block; every span callback here returns it regardless of the total
     * span count passed in.
     */
    private static final int FULL_ROW_SPAN_COUNT;
    public static final Companion Companion;
    private static final List<Integer> sampleImages;
    private static final List<Integer> enhanceSample;
    private static final List<Integer> restyleSamples;

    /**
     * Public static bridges that let code outside the class call the private span and click
     * handlers.
     */
    public static int getEmptyImageSpanSize(int totalSpanCount, int position, int itemCount) {
        return emptyImageSpanSize(totalSpanCount, position, itemCount);
    }

    public static int getAlbumHeaderSpanSize(int totalSpanCount, int position, int itemCount) {
        return albumHeaderSpanSize(totalSpanCount, position, itemCount);
    }

    public static void dispatchCameraCardClick(ImagePickerController imagePickerController, CameraModel cameraModel, CameraEpoxyModel.CameraHolder cameraHolder, View view, int position) {
        requestCameraFromCard(imagePickerController, cameraModel, cameraHolder, view, position);
    }

    public static void dispatchEmptyImageClick(ImagePickerController imagePickerController, EmptyImageModel emptyImageModel, EmptyImageEpoxyModel.EmptyImageHolder emptyImageHolder, View view, int position) {
        requestCameraFromEmpty(imagePickerController, emptyImageModel, emptyImageHolder, view, position);
    }

    public static void dispatchGalleryImageClick(ImagePickerController imagePickerController, SnapImageModel snapImageModel, SnapImageEpoxyModel.ImageHolder imageHolder, View view, int position) {
        handleGalleryImageClick(imagePickerController, snapImageModel, imageHolder, view, position);
    }

    private final String type;
    private final Context context;
    private SnapAlbum album;

    /**
     * Called without null checks in every click handler, so it must be non-null.
     */
    private final ImageSelectionListener listener;

    /**
     * Number of paged models in the last addModels call, counted before the header, sample, empty
     * and camera rows are added.
     */
    private int itemCount;

    public final int getItemCount() {
        return itemCount;
    }

    public final SnapAlbum getAlbum() {
        return album;
    }

    public final void setAlbum(SnapAlbum snapAlbum) {
        album = snapAlbum;
    }

    public ImagePickerController(String type, Context context, ImageSelectionListener listener) {
        super(null, null, null, 7, null);
        this.type = type;
        this.context = context;
        this.listener = listener;
    }

    public static final int suggestionHeaderSpanSize(int totalSpanCount, int position, int itemCount) {
        return FULL_ROW_SPAN_COUNT;
    }

    private static final int albumHeaderSpanSize(int totalSpanCount, int position, int itemCount) {
        return FULL_ROW_SPAN_COUNT;
    }

    private static final int emptyImageSpanSize(int totalSpanCount, int position, int itemCount) {
        return FULL_ROW_SPAN_COUNT;
    }

    /**
     * index is the sample's position within the suggestion list (0 to 2), not its adapter
     * position. The listener is told suggest = true before the event is logged.
     */
    private static final void onSuggestedImageClick(ImagePickerController controller, int index, SnapImageModel model, SnapImageEpoxyModel.ImageHolder holder, View view, int position) {
        ImageSelectionListener imageSelectionListener = controller.listener;
        Uri uri = model.imageUri;
        imageSelectionListener.onImagePicked(uri, true);
        Bundle bundle = new Bundle();
        bundle.putAll(BundleKt.bundleOf(new Pair[]{new Pair<>("position", String.valueOf(index))}));
        // Double-checked creation of the shared analytics instance under AnalyticsHolder.lock, so
        // concurrent clicks create it only once.
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.a();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        firebaseAnalytics.a.c(null, "IMAGE_PICKER_SUGGESTED_IMAGE", bundle, false, true, null);
    }

    private static final void requestCameraFromEmpty(ImagePickerController controller, EmptyImageModel model, EmptyImageEpoxyModel.EmptyImageHolder holder, View view, int position) {
        controller.listener.onCameraRequested();
    }

    private static final void requestCameraFromCard(ImagePickerController controller, CameraModel model, CameraEpoxyModel.CameraHolder holder, View view, int position) {
        controller.listener.onCameraRequested();
    }

    /**
     * Same flow as the suggested click, but with suggest = false, an empty bundle and a different
     * event name.
     */
    private static final void handleGalleryImageClick(ImagePickerController controller, SnapImageModel model, SnapImageEpoxyModel.ImageHolder holder, View view, int position) {
        ImageSelectionListener imageSelectionListener = controller.listener;
        Uri uri = model.imageUri;
        imageSelectionListener.onImagePicked(uri, false);
        Bundle bundle = new Bundle();
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.a();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        firebaseAnalytics.a.c(null, "IMAGE_PICKER_GALLERY", bundle, false, true, null);
    }

    @Override
    public void addModels(List<? extends EpoxyModel<?>> list) {
        itemCount = list.size();
        ArrayList arrayList = new ArrayList();
        // The saved-image count is read per type; any type other than REMOVAL or ENHANCE reads the
        // restyle count.
        int savedCount = type.equals("REMOVAL") ? IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_IMAGE_COUNT", 0) : type.equals("ENHANCE") ? IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0) : IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).getInt("SAVED_RESTYLE_IMAGE_COUNT", 0);
        Integer imageHideCount = AppConfigManager.INSTANCE.getConfig().getHideSuggestionImagesAfterSaved();
        // Falls back to 3 when the remote config gives no value. Example: a saved count of 2 with
        // a limit of 3 shows the suggestions, while a count of 3 hides them.
        int maxShow = imageHideCount == null ? 3 : imageHideCount;
        boolean isForSuggest = savedCount < maxShow;

        if (isForSuggest) {
            HeaderModel suggestedHeader = new HeaderModel();
            suggestedHeader.k("SUGGESTION_IMAGE_ID");
            String suggestedTitle = this.context.getString(R.string.image_picker_section_suggested_images);
            suggestedHeader.o();
            suggestedHeader.title = suggestedTitle;
            suggestedHeader.o();
            suggestedHeader.iconRes = R.drawable.ic_star_24dp;
            suggestedHeader.o();
            suggestedHeader.subtitle = "";
            // The suggestions header always spans 3 columns, the same as the full-row callback
            // used for the other headers.
            suggestedHeader.h = (totalSpanCount, position, itemCount) -> suggestionHeaderSpanSize(totalSpanCount, position, itemCount);
            arrayList.add(suggestedHeader);

            Iterable restyleSamples;
            if (type.equals("REMOVAL")) {
                restyleSamples = sampleImages;
            } else {
                // Sample set chosen by type: REMOVAL uses sampleImages, ENHANCE uses
                // enhanceSample, and anything else uses the restyle samples.
                restyleSamples = type.equals("ENHANCE") ? enhanceSample : ImagePickerController.restyleSamples;
            }

            ArrayList uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(restyleSamples, 10));
            for (Iterator iterator = restyleSamples.iterator(); iterator.hasNext(); ) {
                // Each raw resource id becomes an android.resource URI with the package as
                // authority and the numeric id as its path.
                uris.add(new Uri.Builder().scheme("android.resource").authority("ixvelio.app.remove").appendEncodedPath(String.valueOf(((Number) iterator.next()).intValue())).build());
            }
            int index = 0;
            for (Object o : uris) {
                int size = index + 1;
                // index can only be negative after int overflow, which three samples cannot reach.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final Uri uri = (Uri) o;
                SnapImageModel imageModel = new SnapImageModel();
                imageModel.l("SnapImageModelView", uri.toString());
                imageModel.o();
                imageModel.imageUri = uri;
                // Copied into a separate variable so that each lambda captures its own fixed value
                // rather than the changing loop counter.
                int suggestionIndex = index;
                OnModelClickListener<SnapImageModel, SnapImageEpoxyModel.ImageHolder> clickListener = (model, holder, view, position) -> onSuggestedImageClick(this, suggestionIndex, model, holder, view, position);
                imageModel.o();
                imageModel.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
                arrayList.add(imageModel);
                index = size;
            }
        }

        HeaderModel selectedHeader = new HeaderModel();
        selectedHeader.k("SELECTED_ALBUM_IMAGE_ID");
        SnapAlbum album = this.album;
        // With no album selected, the title falls back to the "all photos" string and the subtitle
        // below stays empty.
        String headerTitle = album == null ? null : album.albumName;
        if (headerTitle == null) {
            headerTitle = this.context.getString(R.string.image_picker_section_all_photos);
        }
        selectedHeader.o();
        selectedHeader.title = headerTitle;
        selectedHeader.o();
        selectedHeader.iconRes = -1;
        SnapAlbum selectedAlbum = this.album;
        String imageCountText = selectedAlbum != null ? Integer.valueOf(selectedAlbum.imageCount).toString() : null;
        selectedHeader.o();
        selectedHeader.subtitle = imageCountText == null ? "" : imageCountText;
        selectedHeader.h = FullRowSpanCallback.INSTANCE;
        arrayList.add(selectedHeader);
        // An empty page list shows only the empty-state card after the headers, with no camera
        // card.
        if (list.isEmpty()) {
            EmptyImageModel emptyImageModel = new EmptyImageModel();
            emptyImageModel.k("EmptyImageEpoxyModel");
            emptyImageModel.h = FullRowSpanCallback.INSTANCE;
            EmptyClickDispatcher emptyClickDispatcher = new EmptyClickDispatcher(this, 2);
            emptyImageModel.o();
            emptyImageModel.clickListener = new WrappedEpoxyModelClickListener<>(emptyClickDispatcher);
            arrayList.add(emptyImageModel);
        } else if (type.equals("REMOVAL") || type.equals("RESTYLE")) {
            CameraModel cameraModel = new CameraModel();
            cameraModel.k("CameraModelView");
            EpoxyClickDispatcher cameraClickDispatcher = new EpoxyClickDispatcher(this, 1);
            cameraModel.o();
            cameraModel.clickListener = new WrappedEpoxyModelClickListener<>(cameraClickDispatcher);
            arrayList.add(cameraModel);
        }
        // Final order: suggestions header, samples, album header, empty or camera card, then the
        // paged images.
        arrayList.addAll(list);
        super.addModels(CollectionsKt.toList(arrayList));
    }

    @Override
    public EpoxyModel<?> buildItemModel(int position, SnapImage snapImage) {
        t_2 imageModel;
        // A null item is a paging placeholder and is shown as a loading model until its data
        // arrives.
        if (snapImage != null) {
            SnapImageModel imageModel2 = new SnapImageModel();
            imageModel = imageModel2;
            imageModel.o();
            imageModel2.imageUri = snapImage.uri;
            // 64-bit model id hashed from the image id
            Number[] ids = new Number[]{snapImage.id};
            long modelId = 0L;
            // The array holds one id, so the loop runs once, and a null id yields 0. Example: a
            // hashCode of 1 gives 1 ^ (1 << 21) = 2097153; >>> 35 leaves it unchanged; 2097153 ^
            // (2097153 << 4) = 35651601, which is then passed to j.
            for (Number number : ids) {
                long hash = number == null ? 0L : number.hashCode();
                hash = hash ^ hash << 21;
                hash = hash ^ hash >>> 35;
                modelId = modelId * 31L + (hash ^ hash << 4);
            }
            imageModel2.j(modelId);
            ImageClickHandler clickHandler = new ImageClickHandler(this);
            imageModel.o();
            imageModel2.clickListener = new WrappedEpoxyModelClickListener<>(clickHandler);
        } else {
            imageModel = new LoadingModel();
            imageModel.k("LoadingEpoxyModel");
        }
        return imageModel;
    }

    @Override
    public Object submitData(PagingData<SnapImage> pagingData, Continuation<? super Unit> continuation) {
        Object submitData = super.submitData(pagingData, continuation);
        // Passes the coroutine suspension marker through unchanged; otherwise the call completed
        // and Unit is returned.
        return submitData == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? submitData : Unit.INSTANCE;
    }

    static {
        Companion = new Companion(null);
        sampleImages = CollectionsKt.listOf(R.raw.ixvelio_demo_1, R.raw.ixvelio_demo_2, R.raw.ixvelio_demo_3);
        enhanceSample = CollectionsKt.listOf(R.raw.ixvelio_enhance_demo_1, R.raw.ixvelio_enhance_demo_2, R.raw.ixvelio_enhance_demo_3);

        restyleSamples = CollectionsKt.listOf(R.raw.restyle_demo_1, R.raw.restyle_demo_2, R.raw.restyle_demo_3);
        // Used as the full-row span width by all three span functions.
        FULL_ROW_SPAN_COUNT = 3;
    }

    /**
     * Receives camera requests from the empty and camera cards, and image picks with a flag that
     * is true only for suggested samples.
     */
    public interface ImageSelectionListener {
        void onCameraRequested();

        void onImagePicked(Uri uri, boolean suggest);
    }

    /**
     * Holds no members; its single instance is created in the static block.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
